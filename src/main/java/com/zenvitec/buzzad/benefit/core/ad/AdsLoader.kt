/*
 * Checks that the SDK is initialised, injects the AdRepository from the shared component on every
 * load, then fetches and reports through one of the listener's callbacks.
 */
package com.zenvitec.buzzad.benefit.core.ad

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository
import com.zenvitec.buzzad.benefit.core.models.Ad
import javax.inject.Inject

/**
 * Loads the ads of one unit from the ad server.
 */
class AdsLoader(private val unitId: String) {
    @Inject
    lateinit var adRepository: AdRepository

    interface OnAdsLoadedListener {
        /**
         * Called by the default two-argument form, so a listener that overrides only this one
         * still gets the ads but loses the query key.
         */
        fun onAdsLoaded(ads: Collection<Ad>)
        /** With the query key of the next page (null on the last page). */
        fun onAdsLoaded(ads: Collection<Ad>, queryKey: String?) = onAdsLoaded(ads)
        fun onError(adError: AdError)
    }

    fun load(listener: OnAdsLoadedListener, adRequestConfig: AdRequestConfig) {
        if (!BuzzAdBenefitBase.isInitialized()) {
            listener.onError(AdError(IllegalStateException("BuzzAdBenefit is not initialized")))
            return
        }
        BuzzAdBenefitBase.getInstance().component.inject(this)
        // On success null ads become an empty collection and the next-page key goes to the
        // two-argument callback. An AdError failure passes through as is; anything else is
        // wrapped, keeping its errorType when it is an ApiException.
        adRepository.fetchAds(unitId, adRequestConfig).subscribe(
            { listener.onAdsLoaded(it.ads.orEmpty(), it.queryKey) },
            { listener.onError(it as? AdError ?: AdError(it)) }
        )
    }
}
