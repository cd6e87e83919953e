/*
 * Wraps the AdFit native ad loader in a Single so that a loaded ad becomes an AdFitRenderer. The
 * request and loader are injected already configured by the module. Subscribing starts the load,
 * and the SDK's callback then completes the Single with either a renderer or an error that carries
 * the AdFit error code.
 */
package com.zenvitec.adnadloader.adfit

import com.zenvitec.adnadloader.SdkAdLoader
import com.zenvitec.adnadloader.SdkRenderer
import com.kakao.adfit.ads.na.AdFitNativeAdBinder
import com.kakao.adfit.ads.na.AdFitNativeAdLoader
import com.kakao.adfit.ads.na.AdFitNativeAdRequest

import io.reactivex.Single
import io.reactivex.SingleEmitter

import javax.inject.Inject

class AdFitAdLoader @Inject constructor(
    private val adFitNativeAdRequest: AdFitNativeAdRequest,
    private val adFitNativeAdLoader: AdFitNativeAdLoader
) : SdkAdLoader {
    /**
     * The listener is created per load, so each subscription gets its own emitter.
     */
    private fun loadAdToEmitter(emitter: SingleEmitter<SdkRenderer>) {
        val listener = object : AdFitNativeAdLoader.AdLoadListener {
            override fun onAdLoadError(errorCode: Int) {
                // A subscriber that has disposed before the SDK answers gets no signal; the result
                // is dropped.
                if (!emitter.isDisposed) {
                    emitter.onError(IllegalStateException("Failure to load AdFit Ad, errorCode: $errorCode"))
                }
            }

            override fun onAdLoaded(binder: AdFitNativeAdBinder) {
                if (!emitter.isDisposed) {
                    emitter.onSuccess(AdFitRenderer(binder))
                }
            }
        }

        // The injected loader and request are reused, so a second subscription to the same Single
        // starts a second load with the same settings.
        adFitNativeAdLoader.loadAd(adFitNativeAdRequest, listener)
    }

    override fun createRenderer(): Single<SdkRenderer> {
        // Nothing is requested until subscription, which makes the returned Single cold.
        return Single.create { emitter ->
            loadAdToEmitter(emitter)
        }
    }
}
