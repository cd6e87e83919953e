/*
 * Retrofit turns these declarations into calls. Both answer with the ServerResponse envelope
 * around a RewardEntity: a reward request posts form fields, and the base reward is read with a
 * query.
 */
package com.zenvitec.buzzad.benefit.core.network

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Rewards: the reward of one ad, asked once it was clicked, and the base rewards (the points
 * the user has been paid).
 */
interface BaseRewardServiceApi {
    @FormUrlEncoded
    @POST("api/v3/rewards")
    fun requestReward(
        @Field("app_id") appId: String,
        @Field("unit_id") unitId: String,
        @Field("campaign_id") campaignId: Long,
        @Field("reward") reward: Int
    ): Single<ServerResponse<RewardEntity>>

    @GET("api/v3/rewards")
    fun fetchBaseReward(@Query("app_id") appId: String): Single<ServerResponse<RewardEntity>>

    /**
     * Gson fills campaignId and reward from campaign_id and reward; BaseRewardDataSourceRetrofit
     * reads only reward.
     */
    data class RewardEntity(
        @SerializedName("campaign_id")
        val campaignId: Long,
        @SerializedName("reward")
        val reward: Int
    )
}
