/*
 * Turns callback-based ad loading into RxJava Singles for the feed interstitial. It offers an SDK
 * renderer built from creative data, a single native ad, and a single SDK-type ad. Each listener
 * checks whether the emitter is disposed before it emits, so callbacks that arrive after
 * unsubscription or a timeout are dropped. canLoadAdnAds reports whether either supported
 * ad-network SDK is integrated.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial

import android.content.Context
import com.zenvitec.adnadloader.SdkIntegrationChecker
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.adnadloader.SdkRendererFactory
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdType
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal object FeedInterstitialAdLoader {
    /**
     * Timeout in milliseconds used by loadAdFromSdk and loadSdkAdWithConfig. loadNativeAd has no
     * timeout.
     */
    private const val DEFAULT_TIMEOUT = 5000L

    fun loadAdFromSdk(
        context: Context,
        creative: CreativeSdk,
    ): Single<SdkRenderer> =
        SdkRendererFactory(context).create(creative.adnAdLoadData)
            .timeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The loader starts only when the Single is subscribed. No scheduler or timeout is applied, so
     * the result arrives on whatever thread NativeAdLoader calls back on.
     */
    fun loadNativeAd(unitId: String): Single<NativeAd> = Single.create { loadNativeAdWithEmitter(unitId, it) }

    private fun loadNativeAdWithEmitter(
        unitId: String,
        emitter: SingleEmitter<NativeAd>,
    ) {
        // A new loader is created for each subscription, so two subscribers start two separate
        // loads.
        val adLoader = NativeAdLoader(unitId)

        // The params ask for one ad, allow SDK-type ads and set refresh.
        adLoader.loadAd(
            object : NativeAdLoader.OnAdLoadedListener {
                override fun onLoadError(error: AdError) {
                    if (emitter.isDisposed) {
                        return
                    }
                    emitter.onError(error)
                }

                override fun onAdLoaded(nativeAd: NativeAd) {
                    if (emitter.isDisposed) {
                        return
                    }
                    emitter.onSuccess(nativeAd)
                }
            },
            NativeAdLoaderParams.Builder()
                .count(1)
                .sdkTypeEnabled(true)
                .refresh(true)
                .build(),
        )
    }

    /**
     * Only AdType.SDK is allowed and the count is 1, so the request can return at most one SDK ad.
     */
    fun loadSdkAd(unitId: String): Single<Ad> {
        val adRequestConfig =
            AdRequestConfig.Builder()
                .supportedTypes(listOf(AdType.SDK))
                .count(1)
                .build()
        return loadSdkAdWithConfig(unitId, adRequestConfig)
    }

    private fun loadSdkAdWithConfig(
        unitId: String,
        adRequestConfig: AdRequestConfig,
    ): Single<Ad> =
        Single.create<Ad> { loadAdsWithEmitter(unitId, adRequestConfig, it) }
            .timeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun loadAdsWithEmitter(
        unitId: String,
        adRequestConfig: AdRequestConfig,
        emitter: SingleEmitter<Ad>,
    ) {
        val adsLoader = AdsLoader(unitId)
        adsLoader.load(
            object : AdsLoader.OnAdsLoadedListener {
                override fun onAdsLoaded(ads: Collection<Ad>) {
                    if (emitter.isDisposed) {
                        return
                    }
                    // An empty result becomes an EMPTY_RESPONSE error, so subscribers always get
                    // either one Ad or an error.
                    if (ads.isEmpty()) {
                        emitter.onError(AdError(ApiException.ErrorType.EMPTY_RESPONSE))
                        return
                    }
                    // Only the first ad is emitted. For example, if three ads came back, the
                    // second and third would be dropped.
                    emitter.onSuccess(ads.elementAt(0))
                }

                override fun onError(exception: AdError) {
                    if (emitter.isDisposed) {
                        return
                    }
                    emitter.onError(exception)
                }
            },
            adRequestConfig,
        )
    }

    fun canLoadAdnAds(): Boolean {
        val sdkIntegrationChecker = SdkIntegrationChecker()
        // Returns true when the checker reports either AdFit or Outbrain as integrated, and false
        // only when neither is.
        return sdkIntegrationChecker.hasAdFitIntegrated() || sdkIntegrationChecker.hasOutbrainIntegrated()
    }
}
