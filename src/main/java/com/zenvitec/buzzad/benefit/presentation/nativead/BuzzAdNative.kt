/*
 * Wraps one NativeAdLoader, built once from the unit id, in a simpler callback API. Each load call
 * wraps the caller's listener in a loader listener that passes success and error straight through.
 * Each request is turned into NativeAdLoaderParams, and refresh is always enabled.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import com.zenvitec.buzzad.benefit.core.ad.AdError

public class BuzzAdNative(public val unitId: String) {

    /**
     * Built once at construction; loadAd and loadAds share this same loader.
     */
    private var adLoader: NativeAdLoader = NativeAdLoader(unitId)

    public interface AdLoadListener {
        public fun onAdLoaded(nativeAd: NativeAd)
        public fun onLoadFailed(error: AdError)
    }

    public interface AdsLoadListener {
        public fun onAdsLoaded(ads: List<NativeAd>)
        public fun onLoadFailed(error: AdError)
    }

    /**
     * Only the request's image-type flag reaches the loader; unlike loadAds, no count is passed
     * here.
     */
    public fun loadAd(nativeAdRequest: NativeAdRequest, adLoadListener: AdLoadListener) {
        adLoader.loadAd(object : NativeAdLoader.OnAdLoadedListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                adLoadListener.onAdLoaded(nativeAd)
            }

            override fun onLoadError(error: AdError) {
                adLoadListener.onLoadFailed(error)
            }
        }, NativeAdLoaderParams.Builder()
                .imageTypesEnabled(nativeAdRequest.imageTypeEnabled)
                .refresh(true)
                .build())
    }

    public fun loadAds(nativeAdRequest: NativeAdsRequest, adsLoadListener: AdsLoadListener) {
        adLoader.loadAds(object : NativeAdLoader.OnAdsLoadedListener {
            // The loader reports a Collection, which is turned into a List before the caller's
            // listener gets it.
            override fun onAdsLoaded(nativeAds: Collection<NativeAd>) {
                adsLoadListener.onAdsLoaded(nativeAds.toList())
            }

            override fun onLoadError(error: AdError) {
                adsLoadListener.onLoadFailed(error)
            }
        }, NativeAdLoaderParams.Builder()
                .count(nativeAdRequest.adCount)
                .imageTypesEnabled(nativeAdRequest.imageTypeEnabled)
                .refresh(true)
                .build())
    }
}
