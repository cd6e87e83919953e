/*
 * Calls the feed-config endpoint with the app and unit ids and turns the answer into a record; an
 * answer without a result becomes an error carrying the server's message.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.core.network.ServerResponse
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.dagger.base.qualifier.AppId
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import javax.inject.Inject

/**
 * The unit's feed config from the ad server; it lives as long as the server's ttl says.
 */
class FeedRemoteConfigRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit,
    @AppId private val appId: String
) : FeedRemoteConfigReadOnlyDataSource {

    interface FeedConfigServiceApi {
        @GET("api/v3/feed-config")
        fun getFeedConfig(@Query("app_id") appId: String, @Query("unit_id") unitId: String): Single<ServerResponse<Result>>
    }

    /**
     * The body of the answer's result; either field may be missing.
     */
    class Result(val config: FeedRemoteConfig?, val ttl: Long?)

    /**
     * A new service proxy is made from Retrofit on every load.
     */
    override fun load(unitId: String): Single<FeedRemoteConfigRecord> =
        retrofit.create(FeedConfigServiceApi::class.java).getFeedConfig(appId, unitId).map { response ->
            val result = response.result ?: throw IllegalStateException(response.message ?: "no feed config")
            /**
             * The expiry is in epoch seconds: at 5,000 ms with a ttl of 60 it is 5 + 60 = 65, and
             * a missing ttl sets it to the current second.
             */
            FeedRemoteConfigRecord(unitId, result.config, System.currentTimeMillis() / 1000 + (result.ttl ?: 0L))
        }
}
