/*
 * Wraps an AdPopcorn SSP reward video ad for one placement and relays its load, open, close and
 * failure events to an IADLoaderCallback. requestAD resets the event flags, starts a load and
 * posts a 15-second CountDown on the main looper. If no ad event arrives by then, the loader
 * reports failure itself and sets isEventSend, so the handlers drop every later SDK event for that
 * request. Play completion is recorded and passed along with the close event. After release,
 * requestAD reports failure and show reports false.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.rewardvideo

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderType
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.IADLoaderCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.video.AdPopcornSSPRewardVideoAd
import com.igaworks.ssp.part.video.listener.IRewardVideoAdEventCallbackListener
import java.lang.ref.WeakReference

internal class RewardVideoLoader(
    private val activity: Activity,
    private val placementID: String,
    private val callback: IADLoaderCallback
) : ADLoaderBase(), IRewardVideoAdEventCallbackListener {

    companion object {
        const val NAME = "RewardVideoLoader"
    }

    /**
     * Set by every SDK event except clicks, so the timeout can tell whether the SDK answered this
     * request.
     */
    private var isEvent: Boolean = false
    /**
     * Only the timeout sets this; once true, each event handler returns before touching the
     * callback.
     */
    private var isEventSend: Boolean = false
    /**
     * Holds the last play-completed result and is handed to onClosed; it is reset on each request
     * that passes the API-level check.
     */
    private var playCompleted: Boolean = false

    override val loaderType get() = ADLoaderType.REWARD_VIDEO

    private val weakContext = WeakReference(activity)
    /**
     * The loader registers itself as the event listener, so the overrides below receive every
     * callback from this ad object.
     */
    private var rewardVideoAD: AdPopcornSSPRewardVideoAd? = AdPopcornSSPRewardVideoAd(weakContext.get()).apply {
        this.setPlacementId(placementID)
        this.setNetworkScheduleTimeout(8)
        this.setPlacementAppKey(AppConstants.Setting.Advertise.network.igaWorks.appKey)
        this.setRewardVideoAdEventCallbackListener(this@RewardVideoLoader)
    }

    // Main-thread handler used only to schedule the load timeout
    private val leakHandler = LeakHandler()

    override fun requestAD() {
        // A new request starts with no events seen and drops any timeout left from an earlier one.
        this.leakHandler.removeCallbacksAndMessages(null)
        this.isEvent = false
        this.isEventSend = false
        if (AppConstants.Device.allowAdsApiLevel) {
            this.playCompleted = false
            val loader = this.rewardVideoAD
            // apply returns the non-null loader, so the 15000 ms timeout is posted only after
            // loadAd; a null loader falls through the elvis to the failure path.
            loader?.apply { loader.loadAd() }?.also {
                this.leakHandler.postDelayed(CountDown(), 1000L * 15)
            } ?: this.OnRewardVideoAdOpenFalied().also {
                LogTracer.e { "$TAG -> $NAME -> requestAD -> fail(loader is null)" }
            }
        } else {
            this.OnRewardVideoAdOpenFalied().also {
                LogTracer.e { "$TAG -> $NAME -> requestAD -> apiLevelLimited" }
            }
        }
    }

    override fun show(action: (isShow: Boolean) -> Unit) {
        // Shows only when the SDK reports the ad ready; true means showAd was called, not that the
        // ad actually opened.
        if (this.rewardVideoAD?.isReady == true) {
            this.rewardVideoAD?.showAd()
            action.invoke(true)
        } else {
            action.invoke(false)
        }
    }

    override fun onResume() {
        this.rewardVideoAD?.onResume()
    }

    override fun onPause() {
        this.rewardVideoAD?.onPause()
    }

    override fun release() {
        try {
            // After this the field is null, so later calls become no-ops or failures instead of
            // touching a destroyed ad.
            this.rewardVideoAD?.destroy()
            this.rewardVideoAD = null
            this.weakContext.clear()
        } catch (e: Exception) {
            LogTracer.e { "$TAG -> $NAME -> release" }
        }
    }

    // AD Event
    override fun OnRewardVideoAdLoaded() {
        this.isEvent = true
        LogTracer.i { "$TAG -> $NAME -> OnRewardVideoAdLoaded" }
        // isEvent is still set above, so a late load after the timeout is recorded but not
        // reported.
        if (this.isEventSend) {
            return
        }
        this.callback.onLoaded()
    }

    override fun OnRewardVideoAdLoadFailed(sspErrorCode: SSPErrorCode?) {
        this.isEvent = true
        if (this.isEventSend) {
            return
        }
        // A null error code is reported as 0.
        this.callback.onFailed(sspErrorCode?.errorCode ?: 0)
        LogTracer.e { "$TAG -> $NAME -> OnRewardVideoAdLoadFailed { code:${sspErrorCode?.errorCode}, message:${sspErrorCode?.errorMessage} }" }
    }

    override fun OnRewardVideoAdOpened() {
        this.isEvent = true
        if (this.isEventSend) {
            return
        }
        this.callback.onOpened()
        LogTracer.i { "$TAG -> $NAME -> OnRewardVideoAdOpened" }
    }

    override fun OnRewardVideoAdOpenFalied() {
        this.isEvent = true
        if (this.isEventSend) {
            return
        }
        this.callback.onFailed()
        LogTracer.i { "$TAG -> $NAME -> OnRewardVideoAdOpenFalied" }
    }

    /**
     * Clicks are ignored and do not count as an event for the timeout.
     */
    override fun OnRewardVideoAdClicked() {

    }

    override fun OnRewardVideoAdClosed() {
        this.isEvent = true
        if (this.isEventSend) {
            return
        }
        this.callback.onClosed(this.playCompleted)
        LogTracer.i { "$TAG -> $NAME -> OnRewardVideoAdClosed" }
    }

    /**
     * Nothing is sent here; the value reaches the callback only through onClosed, so a close that
     * arrives first reports false.
     */
    override fun OnRewardVideoPlayCompleted(adNetworkNo: Int, completed: Boolean) {
        this.isEvent = true
        if (this.isEventSend) {
            return
        }
        this.playCompleted = completed
        LogTracer.i { "$TAG -> $NAME -> OnRewardVideoPlayCompleted -> { adNetworkNo: $adNetworkNo, completed: $completed }" }
    }

    /**
     * Fires 15 seconds after loadAd unless requestAD clears it first with
     * removeCallbacksAndMessages.
     */
    private inner class CountDown : Runnable {
        override fun run() {
            with(this@RewardVideoLoader) {
                if (!this.isEvent) {
                    // Set before reporting so later ad events of this request are dropped and the
                    // callback never receives a second outcome after the timeout failure.
                    this.isEventSend = true
                    this.callback.onFailed()
                    LogTracer.e { "$TAG -> $NAME -> requestAD -> fail(time over:15sec)" }
                }
            }
        }
    }

    /**
     * handleMessage is empty because only Runnables are posted to this handler.
     */
    private class LeakHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
        }
    }
}
