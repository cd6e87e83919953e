/*
 * Builds an ad request's query from the request config, the injected app id and the session's user
 * profile. It sends the query through CampaignServiceApi on the io scheduler and delivers the
 * outcome on the main thread. A reply counts only if its code is 0 and it holds at least one ad;
 * otherwise the Single fails with an ApiException.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote

import android.content.Context
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdType
import com.zenvitec.buzzad.benefit.core.ad.data.source.AdDataSource
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository
import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.core.network.CampaignServiceApi
import com.zenvitec.buzzad.benefit.core.network.ParamsBuilder
import com.zenvitec.dagger.base.qualifier.AppId
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Retrofit

class AdRemoteDataSourceRetrofit @Inject constructor(
    private val context: Context,
    @AppId private val appId: String,
    private val retrofit: Retrofit,
    private val sessionRepository: BuzzAdSessionRepository
) : AdDataSource {

    override fun fetchAds(unitId: String, adRequestConfig: AdRequestConfig): Single<AdsResult> {
        // A null list means native ads only. IMAGE is requested only alongside NATIVE, so
        // imageTypesEnabled has no effect when supportedTypes holds only SDK.
        val supportedTypes = adRequestConfig.supportedTypes ?: listOf(AdType.NATIVE)
        val kinds = ArrayList<String>()
        if (AdType.NATIVE in supportedTypes) {
            kinds.add("NATIVE")
            if (adRequestConfig.imageTypesEnabled) kinds.add("IMAGE")
        }
        if (AdType.SDK in supportedTypes) kinds.add("SDK")
        // Each kind becomes an empty JSON array under its name. NATIVE with images enabled gives
        // {"NATIVE":[],"IMAGE":[]}, and an empty supportedTypes list gives {}.
        val types = kinds.joinToString(",", "{", "}") { "\"$it\":[]" }
        // Null categories, revenue types, query key or profile fields are dropped by compact
        // before build.
        val params = ParamsBuilder(context)
            .add(ParamsBuilder.Key.OsVersion)
            .add(ParamsBuilder.Key.AppId, appId)
            .add(ParamsBuilder.Key.UnitId, unitId)
            .add(ParamsBuilder.Key.SdkVersion)
            .add(ParamsBuilder.Key.Locale)
            .add(ParamsBuilder.Key.DeviceName)
            .add(ParamsBuilder.Key.Types, types)
            .add(ParamsBuilder.Key.Size, adRequestConfig.count.toString())
            .categories(adRequestConfig.categories?.joinToString(","))
            .add(ParamsBuilder.Key.RevenueTypes, adRequestConfig.revenueTypes?.joinToString(",") { it.value })
            .queryKey(adRequestConfig.queryKey)
            .userProfile(sessionRepository.userProfile)
            .compact()
            .build()
        // The service is created from the injected Retrofit on every fetch.
        return retrofit.create(CampaignServiceApi::class.java)
            .requestAds(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                val ads = response.result?.ads
                when {
                    // A nonzero code or a missing ad list is a SERVER_ERROR carrying the server's
                    // message; a present but empty list is EMPTY_RESPONSE.
                    response.code != 0 || ads == null -> Single.error(ApiException(ApiException.ErrorType.SERVER_ERROR, response.message))
                    ads.isEmpty() -> Single.error(ApiException(ApiException.ErrorType.EMPTY_RESPONSE))
                    else -> Single.just(response.result!!)
                }
            }
    }
}
