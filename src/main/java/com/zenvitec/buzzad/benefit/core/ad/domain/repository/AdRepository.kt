/*
 * Domain-side ad fetch contract that AdsLoader has injected; AdRepositoryImpl delegates it to
 * AdDataSource.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.repository

import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.AdsResult
import io.reactivex.Single

interface AdRepository {
    fun fetchAds(unitId: String, adRequestConfig: AdRequestConfig): Single<AdsResult>
}
