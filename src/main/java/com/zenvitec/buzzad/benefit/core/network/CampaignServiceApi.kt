/*
 * Two Retrofit GETs whose whole query comes from the map. Ads come wrapped in ServerResponse,
 * while articles come as an ArticleResponse directly.
 */
package com.zenvitec.buzzad.benefit.core.network

import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.AdsResult
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Ads and articles of a unit, asked with the query [ParamsBuilder] makes.
 */
interface CampaignServiceApi {
    /**
     * The map is meant to be ParamsBuilder.build's output, which holds no null values.
     */
    @GET("api/v3/ads")
    fun requestAds(@QueryMap params: Map<String, String>): Single<ServerResponse<AdsResult>>

    @GET("api/v3/articles")
    fun requestArticles(@QueryMap params: Map<String, String>): Single<ArticleResponse>
}
