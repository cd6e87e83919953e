/*
 * Shows a banner ad that can pay the user a reward per click. It first asks the AdManView SDK for
 * a banner, and on SDK failure falls back to a server-supplied image banner (QuantumBit) fetched
 * through ApiAdvertising, reporting an error through the listener when that also fails. The flags
 * isLoadedRewardCPC, hasCpcReward and verificationQuantumBitCPC, plus a pending expiry Runnable on
 * a main-looper Handler, are shared by both paths. A host calls requestAD to start, forwards
 * onResume and onPause, and calls release when done. After a rewarded SDK click, the reward is
 * claimed from the server 13 seconds later.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.AdvertiseLoader
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResCheckDirectBanner
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRewardCpc
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRewardCpcClick
import com.zenrovel.sdk.cashbutton.core.entity.parcel.QuantumBitViewParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toInVisible
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentBannerRewardCpcBinding
import com.zenrovel.sdk.cashbutton.ui.common.cpc.QuantumBitRewardCpcViewActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mmc.man.AdListener
import com.mmc.man.data.AdData
import com.mmc.man.view.AdManView
import org.joda.time.DateTime

/**
 * Driven by its host through the AdvertiseLoader methods, and reports load, error and
 * layout-offset changes to the optional callback.
 */
internal class RewardCpcBannerView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseFrameLayout<AvtcbLyComponentBannerRewardCpcBinding>(context, attrs), AdvertiseLoader {

    /**
     * These three codes are converted with toInt() in requestAD; a non-numeric value throws there
     * and sends the view to the QuantumBit fallback.
     */
    private val publisherCode = AppConstants.Setting.Advertise.network.manPlus.publisherCode
    private val mediaCode = AppConstants.Setting.Advertise.network.manPlus.mediaCode
    private val sectionCode = AppConstants.Setting.Advertise.placement.inApp.cpcReward
    /**
     * Replaced on every requestAD, and destroyed in release and on the SDK "close" event.
     */
    private var rewardCpcBannerView: AdManView? = null
    /**
     * When false, the fallback path ends at once in onFailedCpcBanner.
     */
    private var useQuantumBit = AppConstants.Setting.CPC.quantumbit.use
    /**
     * Runs the fallback expiry task and the delayed reward claim on the main thread; init also
     * hands it to AdManView.init.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created by addQuantumBitCPCExpireCallback; it nulls itself after running, but
     * removeQuantumBitCPCExpireCallback only cancels it and keeps the reference.
     */
    private var expireQuantumBitCPCRunnable: Runnable? = null
    var callback: CpcListener? = null
    /**
     * elapsedRealtime of the last rewarded click, used for the 13-second debounce in onAdEvent.
     */
    private var lastClickTime: Long = 0

    /**
     * Read from preferences on every access, so a value stored later is picked up.
     */
    private val deviceAdid: String
        get() = PrefRepository.Account.adid

    /**
     * When false, AdManView is never initialised and requestAD goes straight to onFailedCpcBanner.
     */
    private val isVerified: Boolean
        get() = AppConstants.Device.allowAdsApiLevel && PrefRepository.Account.ageVerified

    /**
     * True while a fallback banner is shown and not yet clicked; the first valid click or the
     * expiry timer clears it.
     */
    internal var verificationQuantumBitCPC: Boolean = false
    /**
     * The offset callback fires only on a real change, but the house banner visibility is
     * reapplied on every assignment.
     */
    private var isLoadedRewardCPC = false
        set(value) {
            if (field != value) {
                field = value
                callback?.onRefreshOffset()
            }
            binding.avtCpCbrlHouseBanner.toInVisible(!isLoadedRewardCPC)
        }
    /**
     * Also shows or hides the reward point label, so every assignment updates the UI.
     */
    var hasCpcReward = false
        set(value) {
            field = value
            binding.avtCpCbrlRewardCpcBannerPoint.toVisible(field)
        }

    /**
     * The house banner is loaded up front, and SDK init is gated by the same check requestAD uses.
     */
    init {
        binding.avtCpCbrlHouseBanner.load(HouseBannerView.HouseBannerType.BANKING)
        if (isVerified) {
            AdManView.init(context, mHandler)
        }
    }

    override fun requestAD() {
        LogTracer.i { "RewardCpcBannerView -> requestAD()" }
        when (isVerified) {
            true -> {
                // Shows the cached reward amount until the server check in onAdSuccessCode
                // replaces it.
                binding.avtCpCbrlRewardCpcBannerPoint.text = context.getString(R.string.zenrovel_string_cpc_reward_message).format(PrefRepository.CashButtonAdvertise.cpcAdsRewardAmount)

                try {
                    val data = AdData()

                    // Requests a 320x50 banner; the toInt() calls here can throw into the catch
                    // below.
                    data.major("RewardCpcBannerView",
                        "1",
                        publisherCode.toInt(),
                        mediaCode.toInt(),
                        sectionCode.toInt(),
                        AppConstants.Setting.AppInfo.storeSetting?.url,
                        context.packageName,
                        AppConstants.Setting.AppInfo.name,
                        320,
                        50
                    )

                    // Gender maps to "1" for male, "2" for female and an empty string for none.
                    data.minor(
                        when (PrefRepository.Account.gender) {
                            UserGenderType.MALE -> "1"
                            UserGenderType.FEMALE -> "2"
                            UserGenderType.NONE -> ""
                        },
                        AppConstants.Account.age.toString(),
                        AppConstants.Account.userID,
                        PrefRepository.Account.email
                    )

                    data.setUserAgeLevel(if (PrefRepository.Account.ageVerified) 1 else 0)

                    LogTracer.i { "RewardCpcBannerView -> $data" }

                    // Reset before the new request so the house banner and offset react if a
                    // previous banner had loaded.
                    isLoadedRewardCPC = false
                    removeBannerLayout()

                    // Any old banner views were just cleared, and the new AdManView attaches
                    // itself to the reward frame.
                    rewardCpcBannerView = AdManView(context).apply {
                        addBannerView(binding.avtCpCbrlFrameRewardBanner)
                    }
                    rewardCpcBannerView?.setData(data, CPCRewardAdsCallback())
                    rewardCpcBannerView?.request(Handler(Looper.getMainLooper()))

                    // Posted so the listener recomputes its offset after the frame has been laid
                    // out.
                    binding.avtCpCbrlFrameRewardBanner.post {
                        callback?.onRefreshOffset()
                    }

                } catch (error: Exception) {
                    // Any exception while building or sending the request falls back to the server
                    // banner.
                    LogTracer.i { "RewardCpcBannerView -> reqeustAD error -> ${error.message}" }
                    requestQuantumBitRewardCpc()
                }
            }
            false -> onFailedCpcBanner()
        }
    }

    /**
     * Lifecycle calls are forwarded only to the SDK banner; they do nothing when none exists.
     */
    override fun onResume() {
        rewardCpcBannerView?.onResume()
    }

    override fun onPause() {
        rewardCpcBannerView?.onPause()
    }

    /**
     * Resetting the flags goes through their setters, so the labels and house banner update before
     * the SDK view is destroyed and any pending expiry is cancelled.
     */
    override fun release() {
        isLoadedRewardCPC = false
        hasCpcReward = false
        rewardCpcBannerView?.onDestroy()
        rewardCpcBannerView = null
        removeBannerLayout()
        removeQuantumBitCPCExpireCallback()
    }

    /**
     * Runs only while claiming is allowed; success and failure both clear the allow flag and stamp
     * the time, so the next server check waits 10 minutes.
     */
    private fun requestRewardDirectBanner() {
        if (PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow) {
            try {
                ApiAdvertising.postBannerDirectReward(object : IEnvelopeCallback<ResVoid> {
                    override fun onSuccess(success: ResVoid) {
                        LogTracer.i { "RewardCpcBannerView -> requestRewardDirectBanner -> onSuccess" }
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = false
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = DateTime().millis
                        // Keeps the banner shown but hides the reward label, since the reward is
                        // now used.
                        setCpcBannerView(false)
                        context.showToast(R.string.zenrovel_string_reward_cpc_complete_message, Toast.LENGTH_SHORT)
                    }

                    override fun onFailure(failure: EnvelopeFailure) {
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = false
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = DateTime().millis
                        hasCpcReward = false
                        failure.showToast(context)
                    }
                })
            } catch (error: Exception) {
                // Only exceptions thrown while sending are caught here; network failures arrive in
                // onFailure.
                LogTracer.e { "RewardCpcBannerView -> requestRewardDirectBanner -> Exception { e:${error.message} }" }
            }
        }
    }

    /**
     * Returns an unattached full-size ImageView and the caller adds it. The Glide load is posted
     * to the view's queue, a load failure hides the banner through onFailedCpcBanner, and
     * returning false leaves Glide's default handling in place.
     */
    private fun addQuantumBitView(success: ResRewardCpc) = ImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        post {
            Glide.with(context).load(success.imageUrl).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {

                    LogTracer.i { "RewardCpcBannerView -> getRewardCPC -> onSuccess -> onLoadFailed()" }

                    onFailedCpcBanner()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean = false

            }).into(this)
        }
    }

    /**
     * Fallback path that fetches a server image banner, wires its click to the verify flow and
     * arms an expiry timer.
     */
    internal fun requestQuantumBitRewardCpc() {
        if (!useQuantumBit) {
            LogTracer.i { "RewardCpcBannerView -> requestQuantumBitRewardCpc -> !useQuantumBit" }
            onFailedCpcBanner()
            return
        }

        // Clears the SDK banner's views so the image becomes the frame's only child.
        removeBannerLayout()

        ApiAdvertising.getRewardCPC(deviceAdid, object : IEnvelopeCallback<ResRewardCpc> {
            override fun onSuccess(success: ResRewardCpc) {
                LogTracer.i { "RewardCpcBannerView -> requestQuantumBitRewardCpc -> getRewardCPC -> onSuccess" }
                addQuantumBitView(success).apply {
                    setOnClickListener {
                        // The context must be an Activity, or this cast throws when the banner is
                        // clicked.
                        PlatformDeviceManager.requestDeviceADID(context as Activity) { adid ->
                            LogTracer.i { "RewardCpcBannerView -> requestQuantumBitRewardCpc -> getRewardCPC -> onSuccess : $adid" }
                            // The first click with a non-empty ADID verifies and clears the flag;
                            // later clicks, or an empty ADID, cancel the expiry and fetch a fresh
                            // banner.
                            if (verificationQuantumBitCPC && (adid.isNotEmpty())) {
                                requestQuantumBitCPCVerify(success.cpcID)
                                verificationQuantumBitCPC = false
                            } else {
                                removeQuantumBitCPCExpireCallback()
                                requestQuantumBitRewardCpc()
                            }
                        }
                    }
                    binding.avtCpCbrlFrameRewardBanner.addView(this)

                    binding.avtCpCbrlRewardCpcBannerPoint.text = context.getString(R.string.zenrovel_string_cpc_reward_message).format(success.reward)

                    // Shows the reward label, then marks the banner as awaiting a click.
                    setCpcBannerView(true)
                    verificationQuantumBitCPC = true

                    // Any earlier timer is cancelled before a new one is made, so at most one
                    // expiry stays queued.
                    removeQuantumBitCPCExpireCallback()
                    addQuantumBitCPCExpireCallback()

                    // the banner expires after the time limit given by the server
                    expireQuantumBitCPCRunnable?.let {
                        // For example, limitSeconds = 30 posts the expiry 30000 ms later.
                        mHandler.postDelayed(it, (success.limitSeconds * 1000L))
                    }
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                LogTracer.i { "RewardCpcBannerView -> requestQuantumBitRewardCpc -> getRewardCPC -> onFailure" }
                onFailedCpcBanner()
            }
        })
    }

    /**
     * On success, opens the landing activity with the click data; on failure, hides the banner and
     * shows the server error. This also needs an Activity context.
     */
    internal fun requestQuantumBitCPCVerify(cpcID: String) {
        ApiAdvertising.postRewardCPC(cpcID, deviceAdid, object : IEnvelopeCallback<ResRewardCpcClick> {
            override fun onSuccess(success: ResRewardCpcClick) {
                LogTracer.i { "RewardCpcBannerView -> postRewardCPC -> onSuccess -> landingUrl : ${success.landingUrl}" }
                QuantumBitRewardCpcViewActivity.start(context as Activity, QuantumBitViewParcel(success.clickID, success.landingUrl, success.destUrl, success.packageName))
            }

            override fun onFailure(failure: EnvelopeFailure) {
                LogTracer.i { "RewardCpcBannerView -> postRewardCPC -> onFailure" }
                onFailedCpcBanner()
                failure.showToast(context)
            }
        })
    }

    /**
     * When it runs, the banner is failed only if it was never clicked; a verified click has
     * already cleared the flag.
     */
    private fun addQuantumBitCPCExpireCallback() {
        expireQuantumBitCPCRunnable = Runnable {
            if (verificationQuantumBitCPC) {
                verificationQuantumBitCPC = false
                onFailedCpcBanner()
            }
            expireQuantumBitCPCRunnable = null
        }
    }

    internal fun removeQuantumBitCPCExpireCallback() {
        expireQuantumBitCPCRunnable?.let {
            mHandler.removeCallbacks(it)
        }
    }

    /**
     * Marks the banner as loaded, shows the frame and hands it to the listener; hasReward only
     * controls the reward label.
     */
    internal fun setCpcBannerView(hasReward: Boolean) {
        hasCpcReward = hasReward
        LogTracer.i { "RewardCpcBannerView -> setCpcBannerView hasCpcReward : $hasCpcReward" }
        isLoadedRewardCPC = true
        binding.avtCpCbrlFrameRewardBanner.toVisible(true)
        callback?.onLoaded(binding.avtCpCbrlFrameRewardBanner)
    }

    /**
     * Reverses setCpcBannerView: clears both flags, empties and hides the frame, and reports the
     * error.
     */
    internal fun onFailedCpcBanner() {
        LogTracer.i { "RewardCpcBannerView -> onFailedCpcBanner()" }
        hasCpcReward = false
        isLoadedRewardCPC = false
        removeBannerLayout()
        binding.avtCpCbrlFrameRewardBanner.toVisible(false)
        callback?.onLoadeError()
    }

    private fun removeBannerLayout() {
        if (binding.avtCpCbrlFrameRewardBanner.childCount > 0) {
            // removeAllViewsInLayout does not request a layout, so callers follow it with a
            // visibility change or an addView.
            binding.avtCpCbrlFrameRewardBanner.removeAllViewsInLayout()
        }
    }

    /**
     * Receives SDK results. Any non-200 status, failure or error hands off to the fallback banner.
     */
    inner class CPCRewardAdsCallback : AdListener {
        override fun onAdSuccessCode(v: Any?, id: String?, type: String?, status: String, jsonDataString: String?) {
            LogTracer.i { "RewardCpcBannerView -> CPCRewardAdsCallback -> onAdSuccessCode [ $type ] status : $status  isFree : ${("house" == type)}" }

            // Status "200" is a delivered ad; type "house" means the SDK served a filler, which is
            // shown without a reward.
            when (status) {
                "200" -> {
                    when (type) {
                        "house" -> setCpcBannerView(false)
                        else -> {
                            // reward eligibility is checked against the server at most every 10 minutes
                            if ((DateTime().millis - PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency) >= 10 * 60 * 1000) {
                                ApiAdvertising.getBannerDirectReward(object : IEnvelopeCallback<ResCheckDirectBanner> {
                                    override fun onSuccess(success: ResCheckDirectBanner) {
                                        LogTracer.i { "RewardCpcBannerView -> CPCRewardAdsCallback -> getBannerDirectReward ->onSuccess(${success.rewardable})" }
                                        // The server answer is cached with a new timestamp, and
                                        // its reward amount updates the label.
                                        PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = success.rewardable
                                        PrefRepository.CashButtonAdvertise.cpcAdsRewardAmount = success.reward
                                        PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = DateTime().millis
                                        binding.avtCpCbrlRewardCpcBannerPoint.text = context.getString(R.string.zenrovel_string_cpc_reward_message).format(success.reward)
                                        setCpcBannerView(success.rewardable)
                                    }

                                    override fun onFailure(failure: EnvelopeFailure) {
                                        // A failed check is stored as no reward and stamped, so no
                                        // retry happens for 10 minutes; the view then switches to
                                        // the fallback banner.
                                        PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = false
                                        PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = DateTime().millis
                                        hasCpcReward = false
                                        requestQuantumBitRewardCpc()
                                    }
                                })
                            } else {
                                setCpcBannerView(PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow)
                            }
                        }
                    }
                }
                else -> requestQuantumBitRewardCpc()
            }
        }

        override fun onAdFailCode(v: Any?, id: String?, type: String?, status: String?, jsonDataString: String?) {
            LogTracer.i { "RewardCpcBannerView -> CPCRewardAdsCallback -> onAdFailCode -> { errorCode:$status $type  $jsonDataString $hasCpcReward}" }
            requestQuantumBitRewardCpc()
        }

        override fun onAdErrorCode(v: Any?, id: String?, type: String?, status: String?, failingUrl: String?) {
            LogTracer.i { "RewardCpcBannerView -> CPCRewardAdsCallback -> onAdErrorCode -> { errorCode:$status $type  $hasCpcReward}" }
            requestQuantumBitRewardCpc()
        }

        /**
         * Left empty, so permission prompts from the SDK are ignored.
         */
        override fun onPermissionSetting(v: Any?, id: String?) {
        }

        override fun onAdEvent(v: Any?, id: String?, type: String, status: String?, jsonDataString: String?) {
            LogTracer.i { "RewardCpcBannerView -> com.mz.common.listener.AdListener -> onAdEvent $type" }
            when (type) {
                "click" -> {
                    // Clicks count only while a reward is shown; clearing hasCpcReward below makes
                    // later clicks skip this block.
                    if (hasCpcReward) {
                        // ignore repeated clicks within 13 seconds
                        if ((SystemClock.elapsedRealtime() - lastClickTime) < 13000) return

                        if (PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow) {
                            context.showToast(R.string.zenrovel_string_cpc_reward_click_message, Toast.LENGTH_LONG)
                            hasCpcReward = false
                            // The reward is claimed 13 seconds after the click, and
                            // requestRewardDirectBanner checks the allow flag again at that point.
                            mHandler.postDelayed({ requestRewardDirectBanner() }, 13000)
                        }

                        // Updated only for clicks on a rewarded banner, after the allow check.
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                }
                "close" -> rewardCpcBannerView?.onDestroy()
            }
        }
    }

    /**
     * Implemented by the host. onLoaded receives the reward frame, and onRefreshOffset fires when
     * the loaded state changes or a request starts.
     */
    interface CpcListener {
        fun onRewarded()
        fun onRefreshOffset()
        fun onLoadeError()
        fun onLoaded(adView: ViewGroup)
    }

    companion object {
        /**
         * Fixed string identifier for this view type.
         */
        const val NAME = "RewardCpcBannerView"
    }

}
