/*
 * Wraps an AdPopcorn SSP interstitial behind the ADLoaderBase contract, turning the SDK's event
 * callbacks into IADLoaderCallback calls. The constructor builds and configures the ad with this
 * object as its listener. requestAD starts loading, OnInterstitialLoaded reports onLoaded, and
 * show displays the ad only once the SDK says it is loaded, after which open, open-failure and
 * close events flow back to the callback. onResume forwards to the ad, and release destroys it and
 * drops the activity reference.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial

import android.app.Activity
import android.graphics.Color
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderType
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.IADLoaderCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.interstitial.AdPopcornSSPInterstitialAd
import com.igaworks.ssp.part.interstitial.listener.IInterstitialEventCallbackListener
import java.lang.ref.WeakReference

internal class InterstitialLoader(
    private val activity: Activity,
    private val placementID: String,
    private val callback: IADLoaderCallback
) : ADLoaderBase(), IInterstitialEventCallbackListener {

    /**
     * Weak so the loader does not keep the activity alive; cleared in release.
     */
    private val weakContext = WeakReference<Activity>(activity)
    private var interstitialAD: AdPopcornSSPInterstitialAd? = null

    init {
        interstitialAD = AdPopcornSSPInterstitialAd(weakContext.get()).apply {
            setPlacementId(placementID)
            setPlacementAppKey(AppConstants.Setting.Advertise.network.igaWorks.appKey)
            setCurrentActivity(weakContext.get())
            // Extra display options passed to the SDK as a map; the background colour is a
            // translucent black.
            setCustomExtras(
                hashMapOf(
                    "disableBackBtn" to true,
                    "isEndingAd" to false,
                    "backgroundColor" to Color.parseColor("#4C000000")
                )
            )
            setInterstitialEventCallbackListener(this@InterstitialLoader)
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
        // Forwards resume to the SDK ad; onPause has no counterpart.
        interstitialAD?.onResume()
    }

    //    ADLoaderBase **********************************************************************************

    override val loaderType: ADLoaderType
        get() = ADLoaderType.INTERSTITIAL

    //    ADLoaderBase **********************************************************************************

    override fun requestAD() {
        // When the API level disallows ads, this fails at once with no error code and never calls
        // loadAd.
        if (!AppConstants.Device.allowAdsApiLevel) {
            callback.onFailed()
            LogTracer.e { "$TAG -> InterstitialLoader -> requestAD -> apiLevelLimited" }
            return
        }
        if (interstitialAD != null) {
            interstitialAD?.loadAd()
            LogTracer.i { "$TAG -> InterstitialLoader-> requestAD -> success" }
        } else {
            callback.onFailed()
            LogTracer.e { "$TAG -> InterstitialLoader -> requestAD -> fail(loader is null)" }
        }
    }

    override fun show(action: (success: Boolean) -> Unit) {
        // Requires isLoaded to be true, so before OnInterstitialLoaded or after release this
        // reports false without showing anything.
        if (interstitialAD != null && interstitialAD?.isLoaded == true) {
            interstitialAD?.showAd()
            // true here only means showAd was called; whether the ad actually opened arrives later
            // as OnInterstitialOpened or OnInterstitialOpenFailed.
            action(true)
        } else {
            action(false)
        }
    }

    override fun release() {
        try {
            // destroy runs before the field is nulled; any exception is logged so release never
            // throws.
            interstitialAD?.destroy()
            interstitialAD = null
            weakContext.clear()
        } catch (e: Exception) {
            LogTracer.e { "$TAG -> InterstitialLoader -> release -> Exception(${e.message})" }
        }
    }

    //    IInterstitialEventCallbackListener ******************************************************************

    override fun OnInterstitialLoaded() {
        callback.onLoaded()
        LogTracer.i { "$TAG -> InterstitialLoader -> OnInterstitialLoaded" }
    }

    override fun OnInterstitialReceiveFailed(sspErrorCode: SSPErrorCode?) {
        // A missing error object is reported as code 0.
        callback.onFailed(sspErrorCode?.errorCode ?: 0)
        LogTracer.e { "$TAG -> InterstitialLoader -> OnInterstitialReceiveFailed -> { pid:$placementID, code:${sspErrorCode?.errorCode}, message:${sspErrorCode?.errorMessage} }" }
    }

    override fun OnInterstitialOpened() {
        callback.onOpened()
        LogTracer.i { "$TAG -> InterstitialLoader -> OnInterstitialOpened" }
    }

    override fun OnInterstitialOpenFailed(sspErrorCode: SSPErrorCode?) {
        // Open failures reach the callback without an error code, unlike receive failures.
        callback.onFailed()
        LogTracer.e { "$TAG -> InterstitialLoader -> OnInterstitialReceiveFailed -> { pid:$placementID, code:${sspErrorCode?.errorCode}, message:${sspErrorCode?.errorMessage} }" }
    }

    override fun OnInterstitialClosed(reason: Int) {
        // Every close reports onClosed(true) whatever the reason value; the reason is only logged.
        callback.onClosed(true)
        LogTracer.i { "$TAG -> InterstitialLoader -> OnInterstitialClosed -> { reason:$reason }" }
    }

    override fun OnInterstitialClicked() {
    }

    companion object {
        const val NAME = "InterstitialLoader"
    }
}
