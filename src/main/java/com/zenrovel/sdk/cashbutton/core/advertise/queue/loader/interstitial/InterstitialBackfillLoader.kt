/*
 * Loads a 320x50 AdPopcorn SSP banner and presents it as a backfill by attaching an inflated
 * layout to the activity's content view. The constructor inflates the layout, configures the
 * banner with this object as its event listener, and wires the close button. requestAD starts
 * loading, OnBannerAdReceiveSuccess puts the banner into the layout and reports onLoaded, and show
 * then adds the layout to the screen. Results go to the IADLoaderCallback, and release detaches
 * the banner and drops the activity reference.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderType
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.IADLoaderCallback
import com.zenrovel.sdk.cashbutton.core.entity.base.ADNetworkType
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.igaworks.ssp.AdSize
import com.igaworks.ssp.BannerAnimType
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener
import java.lang.ref.WeakReference

internal class InterstitialBackfillLoader(
    private val activity: Activity,
    private val placementID: String,
    private val callback: IADLoaderCallback
) : ADLoaderBase(), IBannerEventCallbackListener {

    /**
     * Inflated once with no parent; it holds the banner container and close button and is the view
     * that show attaches to the content view.
     */
    private val layout: View
    /**
     * Weak so the loader does not keep the activity alive; it is cleared in release, after which
     * show reports false.
     */
    private val weakContext = WeakReference<Activity>(activity)
    /**
     * Null after release; requestAD and OnBannerAdReceiveSuccess check it and report onFailed when
     * it is null.
     */
    private var popupAD: AdPopcornSSPBannerAd? = null

    init {
        layout = LayoutInflater.from(activity).inflate(R.layout.avtcb_ly_component_banner_backfill_ad, null)
        weakContext.run {
            popupAD = AdPopcornSSPBannerAd(weakContext.get()).apply {
                setAutoBgColor(false)
                setPlacementId(placementID)
                setPlacementAppKey(AppConstants.Setting.Advertise.network.igaWorks.appKey)
                setAdSize(AdSize.BANNER_320x50)
                setBannerAnimType(BannerAnimType.NONE)
                setRefreshTime(-1)
                setNetworkScheduleTimeout(8)
                setBannerEventCallbackListener(this@InterstitialBackfillLoader)
            }
        }
        // Closing only hides the layout rather than removing it, then reports onClosed(true) to
        // the caller.
        layout.findViewById<View>(R.id.avt_cp_cbba_backfill_banner_close).setOnClickListener {
            layout.visibility = View.GONE
            callback.onClosed(true)
        }
    }

    private val networkName: String
        get() {
            // Maps the banner's current network code to an ADNetworkType name for logging, using
            // code 0 when the banner is null.
            return ADNetworkType.from(popupAD?.currentNetwork ?: 0).name
        }

//    ADLoaderBase **********************************************************************************

    override val loaderType: ADLoaderType
        get() = ADLoaderType.INTERSTITIAL_BACKFILL

//    ADLoaderBase **********************************************************************************

    override fun requestAD() {
        // The API-level gate runs first, so disallowed devices fail at once without touching the
        // banner.
        if (!AppConstants.Device.allowAdsApiLevel) {
            LogTracer.e { "$TAG -> InterstitialBackfillLoader --> requestAD -> apiLevelLimited" }
            callback.onFailed()
            return
        }
        if (popupAD != null) {
            LogTracer.i { "$TAG -> InterstitialBackfillLoader --> requestAD -> success { networkName: $networkName } " }
            popupAD?.loadAd()
        } else {
            LogTracer.e { "$TAG -> InterstitialBackfillLoader --> requestAD -> fail { loader: null, networkName: $networkName } " }
            callback.onFailed()
        }
    }

    override fun show(action: (success: Boolean) -> Unit) {
        // When the activity has been collected or cleared by release, the elvis branch reports
        // action(false) and nothing is added.
        weakContext.get()?.let {
            it.findViewById<View>(android.R.id.content).let { parent ->
                with(parent as ViewGroup) {
                    // keep only the first child of the content view
                    repeat(childCount) {
                        // childCount is read once by repeat, so with 3 children the loop runs for
                        // 0, 1 and 2 and removes the last child on the two later passes, leaving
                        // one.
                        if (it > 0) {
                            removeViewAt(childCount - 1)
                        }
                    }
                    addView(layout)
                    // Posted so onOpened fires after the layout has been attached, not during
                    // addView.
                    post {
                        callback.onOpened()
                    }
                }
            }
            action(true) // when create BackfillBannerLoader show always true
        } ?: kotlin.run {
            action(false)
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun release() {
        try {
            // The listener is cleared first so the SDK cannot call back into this loader while it
            // is being torn down.
            popupAD?.let {
                it.setBannerEventCallbackListener(null)
                it.removeAllViews()
                it.stopAd()
            }
            popupAD = null
            weakContext.clear()
        } catch (e: Exception) {
            LogTracer.e { "$TAG -> InterstitialBackfillLoader -> release -> Exception(${e.message})" }
        }
    }

//    IBannerEventCallbackListener ******************************************************************

    override fun OnBannerAdReceiveSuccess() {
        if (popupAD != null) {
            LogTracer.i { "$TAG -> InterstitialBackfillLoader -> OnBannerAdReceiveSuccess { networkName: $networkName }" }
            // The banner joins the layout only once an ad has arrived, so show displays a filled
            // container.
            layout.findViewById<FrameLayout>(R.id.avt_cp_cbba_backfill_banner_content).addView(popupAD)
            callback.onLoaded()
        } else {
            LogTracer.i { "$TAG -> InterstitialBackfillLoader -> OnBannerAdReceiveSuccess -> fail { loader: null, networkName: $networkName }" }
            callback.onFailed()
        }
    }

    override fun OnBannerAdClicked() {
    }

    override fun OnBannerAdReceiveFailed(sspErrorCode: SSPErrorCode?) {
        LogTracer.e { "$TAG -> InterstitialBackfillLoader -> OnBannerAdReceiveFailed -> { pid: $placementID, code: ${sspErrorCode?.errorCode}, message: ${sspErrorCode?.errorMessage} }" }
        // A missing error object is reported as code 0.
        callback.onFailed(sspErrorCode?.errorCode ?: 0)
    }

    companion object {
        const val NAME: String = "InterstitialBackfillLoader"
    }
}
