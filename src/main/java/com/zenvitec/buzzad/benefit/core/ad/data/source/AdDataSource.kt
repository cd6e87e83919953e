/*
 * Source contract behind AdRepository: one Single of AdsResult per unit and request config.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source

import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.AdsResult
import io.reactivex.Single

interface AdDataSource {
    fun fetchAds(unitId: String, adRequestConfig: AdRequestConfig): Single<AdsResult>
}
