/*
 * Wraps a fresh AdsLoader for each request and turns the raw Ad results into this unit's NativeAd
 * objects. Both public calls go through load, which builds the request from the params. load also
 * turns an empty answer into an error, so callers never see an empty collection.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdType
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.network.ApiException

/**
 * Loads native ads of one unit; the answer comes on the main thread.
 */
open class NativeAdLoader(private val unitId: String) {

    interface OnAdLoadedListener {
        fun onAdLoaded(nativeAd: NativeAd)
        fun onLoadError(error: AdError)
    }

    interface OnAdsLoadedListener {
        fun onAdsLoaded(nativeAds: Collection<NativeAd>)
        fun onLoadError(error: AdError)
    }

    fun loadAd(listener: OnAdLoadedListener, params: NativeAdLoaderParams = NativeAdLoaderParams.Builder().build()) {
        // Always asks for one ad, whatever params.count says, and wraps the first. load has
        // already ruled out an empty list, so first() cannot throw.
        load(params, 1, object : AdsLoader.OnAdsLoadedListener {
            override fun onAdsLoaded(ads: Collection<Ad>) {
                listener.onAdLoaded(NativeAd(unitId, ads.first()))
            }

            override fun onError(adError: AdError) {
                listener.onLoadError(adError)
            }
        })
    }

    fun loadAds(listener: OnAdsLoadedListener, params: NativeAdLoaderParams) {
        // Asks for params.count ads and wraps each in its own NativeAd, keeping the loader's
        // order.
        load(params, params.count, object : AdsLoader.OnAdsLoadedListener {
            override fun onAdsLoaded(ads: Collection<Ad>) {
                listener.onAdsLoaded(ads.map { NativeAd(unitId, it) })
            }

            override fun onError(adError: AdError) {
                listener.onLoadError(adError)
            }
        })
    }

    private fun load(params: NativeAdLoaderParams, count: Int, listener: AdsLoader.OnAdsLoadedListener) {
        // With sdkTypeEnabled on, the request names both the NATIVE and SDK types; otherwise it
        // passes no type list. Image types and refresh are copied from the params as given.
        AdsLoader(unitId).load(object : AdsLoader.OnAdsLoadedListener {
            override fun onAdsLoaded(ads: Collection<Ad>) {
                if (ads.isEmpty()) listener.onError(AdError(ApiException.ErrorType.EMPTY_RESPONSE))
                else listener.onAdsLoaded(ads)
            }

            override fun onError(adError: AdError) {
                listener.onError(adError)
            }
        }, AdRequestConfig.Builder()
            .count(count)
            .imageTypesEnabled(params.imageTypesEnabled)
            .refresh(params.refresh)
            .supportedTypes(if (params.sdkTypeEnabled) listOf(AdType.NATIVE, AdType.SDK) else null)
            .build())
    }
}
