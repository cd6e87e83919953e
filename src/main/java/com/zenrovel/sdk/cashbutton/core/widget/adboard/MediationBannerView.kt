/*
 * Manages a reward CPC banner, a guide message card and a native ad banner inside this layout: it
 * loads their ads and slides their containers in or out by a slide offset supplied from outside.
 * requestAD sets the shown flag and starts both loads. Listener callbacks then reveal the native
 * banner, or show the guide message once the CPC banner loads or fails, each growing its view by
 * an animated height change. The isShow flag is the shared gate: loads, reveals and height
 * animations are skipped while it is false, and release collapses everything before clearing it.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.AdvertiseLoader
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecHelper
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentBannerMidiationBinding
import com.mmc.man.view.AdManView

internal class MediationBannerView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentBannerMidiationBinding>(context, attrs), AdvertiseLoader {
    private val mediationBannerBackgroundColorResID: Int
        get() = R.drawable.avtcb_shp_cashbutton_background

    /**
     * Last slide offset accepted by updateOffset and reapplied by refreshOffset; the initial -1
     * gives a factor of 0, which puts each container's top at this view's bottom edge.
     */
    private var innerOffset: Float = -1f

    /**
     * Set by requestAD and cleared by release; while false, the load, show and animateHeight
     * methods return early, so late ad callbacks can't expand views.
     */
    private var isShow: Boolean = false

    override fun requestAD() {
        if (ZenrovelSDK.inspecting) {
            LogTracer.i { "$NAME -> requestAD() CashButtonConfig.inspecting : ${ZenrovelSDK.inspecting}" }
            return
        }
        // Must be true before the calls below, since each of them returns early while the view is
        // not shown.
        this.isShow = true
        showRewardCPC()
        binding.avtCpCbmlMidiationBannerProgressbar.toVisible(toVisible = true)
        // The reward CPC request depends on the native banner reporting it is not loaded, while
        // loadNativeAd below runs in every case.
        if ((binding.avtCpCbmlNativeBanner.isLoaded == false)) {
            loadRewardCPC()
        }
        loadNativeAd()
    }

    override fun release() {
        LogTracer.i { "$NAME -> release()" }
        binding.avtCpCbmlReardCpcBanner?.release()
        refreshOffset()
        dismissNativeAD()
        dismissGuideMessage()
        // Cleared only after the dismiss calls, because animateHeight returns early once isShow is
        // false and the views would then keep their expanded heights.
        isShow = false
    }

    override fun onResume() {
        LogTracer.i { "$NAME -> onResume($isShow)" }
        try {
            // Banners are resumed only while shown; the offset is reapplied either way.
            if (this.isShow) {
                binding.avtCpCbmlReardCpcBanner.onResume()
                binding.avtCpCbmlNativeBanner.onResume()
                binding.avtCpCbrlTvGuideMessage.isSelected = true
            }
            // Posted rather than called directly, so the offset is reapplied later on the UI
            // thread, after the current call returns.
            post {
                this.refreshOffset()
            }
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> onResume -> exception { ${e.message}" }
        }
    }

    override fun onPause() {
        LogTracer.i { "$NAME -> onPause()" }
        binding.avtCpCbmlReardCpcBanner?.onPause()
        binding.avtCpCbmlNativeBanner.onPause()
        binding.avtCpCbrlTvGuideMessage.isSelected = false
    }

    fun updateOffset(slideOffset: Float) {
        // Ignored while inspecting or before login verification; innerOffset is then not updated
        // either, so refreshOffset keeps reapplying the last accepted value.
        if ((ZenrovelSDK.inspecting || !ZenrovelSDK.isLoginVerify))
            return
        innerOffset = slideOffset
        // Shifts the range so slideOffset -1 gives factor 0 and 0 gives factor 1; e.g. -0.5 with a
        // 200 px container puts its top 100 px above this view's bottom, half shown.
        val offset = (slideOffset + 1)
        this.changeViewOffset(binding.avtCpCbmlLyCpcBanner, offset)
        this.changeViewOffset(binding.avtCpCbrlLyGuideMesage, offset)
        this.changeViewOffset(binding.avtCpCbrlLyNativeBanner, offset)
    }

    private fun changeViewOffset(view: View, offset: Float) {
        // Bottom-anchored: y is the parent height minus the visible share of the child, so factor
        // 1 aligns the child's bottom with this view's bottom; making it visible undoes the hiding
        // done in init.
        view.y = ((this.height) - (view.measuredHeight * offset).toFloat())
        view.toVisible(toVisible = true)
    }

    private fun refreshOffset() {
        // Reapplies the stored offset, so containers whose heights changed through animations or
        // ad loads return to the same relative slide position.
        this.invalidate()
        updateOffset(innerOffset)
    }

    // The banners' heights change as their ads load: each layout puts them at the offset again.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        refreshOffset()
    }

    private fun animateHeight(target: View, targetHeight: Int, duration: Long = 200) {
        LogTracer.i { "$NAME -> animateHeight -> $isShow " }
        if (isShow.not())
            return
        // A zero target collapses fully; any other target gets one vertical margin added, e.g. a
        // requested 100 px with a 16 px margin animates to 116 px.
        val fullHeight = if (targetHeight == 0)
            0
        else
            targetHeight + context.resources
                .getDimensionPixelSize(R.dimen.avt_cp_dimen_midiation_vertical_margin)
        // Runs the animation on the main thread either way: through the Activity when the context
        // is one, otherwise by posting to a main-looper Handler.
        if (context is Activity) {
            (context as Activity).runOnUiThread {
                with(AnimationExtension) { target.animationHeight(fullHeight, duration) }
            }
        } else {
            Handler(Looper.getMainLooper()).post {
                with(AnimationExtension) { target.animationHeight(fullHeight, duration) }
            }
        }
    }

    init {
        // AdMan SDK initialization bound to the main looper
        val handler = Handler(Looper.getMainLooper())
        AdManView.init(context, handler)

        // Hidden until the first accepted updateOffset, whose changeViewOffset makes them visible.
        binding.avtCpCbmlLyCpcBanner.toVisible(toVisible = false)
        binding.avtCpCbrlLyNativeBanner.toVisible(toVisible = false)
    }

    /**
     * onRewarded reloads, which dismisses and releases the current native ad before requesting a
     * new one.
     */
    private val nativeBannerEventListener = object : ZenviTecHelper.IBuzzNativeAdEvent {
        override fun onAdLoaded() {
            showNativeAD()
        }

        override fun onLoadError() {
            dismissNativeAD()
        }

        override fun onRewarded() {
            loadNativeAd()
        }
    }

    private fun loadNativeAd() {
        // Dismissing first clears any previous ad and collapses its height, so a skipped request
        // leaves the banner hidden.
        this.dismissNativeAD()
        if (this.isShow.not()) {
            LogTracer.i { "$NAME -> loadNativeAD -> MediationBannerView isNotShow" }
            return
        }
        // With an empty unit ID no request is made and the banner stays dismissed.
        if (AppConstants.Setting.Advertise.network.zenvitec.nativeUnitID.isNotEmpty()) {
            binding.avtCpCbmlNativeBanner.setEventListener(nativeBannerEventListener)
            binding.avtCpCbmlNativeBanner.requestAD()
        }
    }

    private fun showNativeAD() {
        // A load callback arriving after release lands here and is discarded.
        if (this.isShow.not()) {
            LogTracer.i { "$NAME -> showNativeAD -> MediationBannerView isNotShow" }
            this.dismissNativeAD()
            return
        }
        binding.avtCpCbmlNativeBanner.toVisible(toVisible = true)
        binding.avtCpCbmlMidiationBannerProgressbar.toVisible(toVisible = false)

        // Sum of reward banner, one margin and native banner heights; animateHeight adds a second
        // margin, so with R, M and N the banner animates to R + 2M + N.
        val fullHeight = (context.resources
            .getDimensionPixelSize(R.dimen.avt_cp_dimen_reward_banner_height)
                + (context.resources
            .getDimensionPixelSize(R.dimen.avt_cp_dimen_midiation_vertical_margin))
                + (context.resources
            .getDimensionPixelSize(R.dimen.avt_cp_dimen_native_banner_height)))
        this.animateHeight(binding.avtCpCbmlNativeBanner, fullHeight)
    }

    private fun dismissNativeAD() {
        // Also hides the progress bar, so a failed native load ends the loading indicator.
        binding.avtCpCbmlMidiationBannerProgressbar.toVisible(toVisible = false)
        binding.avtCpCbmlNativeBanner.toVisible(toVisible = false)
        binding.avtCpCbmlNativeBanner.release()
        this.animateHeight(binding.avtCpCbmlNativeBanner, 0)
    }

    private fun showGuideMessage() {
        if (this.isShow.not()) {
            LogTracer.i { "$NAME -> showGuideMessage -> MediationBannerView isNotShow" }
            return
        }

        if (AppDataStore.DashBoard.useGuideMessage) {
            binding.avtCpCbrlTvGuideMessage.toVisible(toVisible = true)
            binding.avtCpCbrlTvGuideMessage.text = AppDataStore.DashBoard.guideMessage
            binding.avtCpCbrlLyGuideMesage.setCardBackgroundColor(Color.parseColor(AppDataStore.DashBoard.guideMessageBgColor))
            binding.avtCpCbrlTvGuideMessage.setTextColor(Color.parseColor(AppDataStore.DashBoard.guideMessageTextColor))

            // Reward banner height plus guide message height; animateHeight adds one margin on
            // top.
            val fullHeight = (context.resources
                .getDimensionPixelSize(R.dimen.avt_cp_dimen_reward_banner_height)
                    + context.resources
                .getDimensionPixelSize(R.dimen.avt_cp_dimen_midiation_guide_message_height))
            // Selection is delayed 800 ms and applied only if text is still present, so a
            // dismissGuideMessage in between, which clears the text, keeps it unselected.
            Handler(Looper.getMainLooper()).postDelayed({
                if (binding.avtCpCbrlTvGuideMessage.text.isNotEmpty()) {
                    binding.avtCpCbrlTvGuideMessage.isSelected = true
                }
            }, 800)
            this.animateHeight(binding.avtCpCbrlTvGuideMessage, fullHeight)
        } else {
            binding.avtCpCbrlTvGuideMessage.toVisible(toVisible = false)
        }
    }

    private fun dismissGuideMessage() {
        LogTracer.i { "$NAME -> dismissGuideMessage" }
        binding.avtCpCbrlTvGuideMessage.toVisible(toVisible = false)
        // Clearing the text is what makes a pending delayed selection from showGuideMessage skip.
        binding.avtCpCbrlTvGuideMessage.text = ""
        binding.avtCpCbrlTvGuideMessage.isSelected = false
        this.animateHeight(binding.avtCpCbrlTvGuideMessage, 0)
    }

    private val rewardCpcEventListener = object : RewardCpcBannerView.CpcListener {
        // The guide message follows the CPC result either way: success and failure both call
        // showGuideMessage, failure first repositioning the containers.
        override fun onLoaded(adView: ViewGroup) {
            showGuideMessage()
        }

        override fun onLoadeError() {
            refreshOffset()
            showGuideMessage()
        }

        // Lets the CPC banner ask this view to reapply the current slide offset.
        override fun onRefreshOffset() {
            refreshOffset()
        }

        override fun onRewarded() {
            LogTracer.i { "$NAME -> RewardCpcBannerView.CpcListener -> onRewarded()" }
        }
    }

    private fun loadRewardCPC() {
        // The progress bar is shown before the check; on the not-shown path dismissNativeAD hides
        // it again.
        binding.avtCpCbmlMidiationBannerProgressbar.toVisible(toVisible = true)
        if (this.isShow.not()) {
            this.dismissNativeAD()
            LogTracer.i { "$NAME -> loadRewardCPC -> MediationBannerView isNotShow" }
            return
        }
        // The callback is attached before requestAD so the load result reaches
        // rewardCpcEventListener.
        binding.avtCpCbmlReardCpcBanner.callback = rewardCpcEventListener
        binding.avtCpCbmlReardCpcBanner.requestAD()
    }

    private fun showRewardCPC() {
        if (this.isShow.not()) {
            LogTracer.i { "$NAME -> showRewardCPC -> MediationBannerView isNotShow" }
            return
        }
        val bannerHeight = context.resources
            .getDimensionPixelSize(R.dimen.avt_cp_dimen_reward_banner_height)
        // Expands to reward height plus margin, then reapplies the offset so the container tracks
        // the new height.
        this.animateHeight(binding.avtCpCbmlReardCpcBanner, bannerHeight)
        this.refreshOffset()
    }

    private fun dissmisRewardCpc() {
        // Releases the CPC banner and collapses it to zero height, with no margin added for zero.
        binding.avtCpCbmlReardCpcBanner.release()
        val bannerHeight = 0
        this.animateHeight(binding.avtCpCbmlReardCpcBanner, bannerHeight)
    }

    internal companion object {
        /**
         * Prefix for this class's log messages.
         */
        const val NAME = "MediationBannerView"
    }
}
