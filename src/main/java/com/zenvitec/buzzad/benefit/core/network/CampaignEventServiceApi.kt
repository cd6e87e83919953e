/*
 * The @Url argument replaces the base url, so each call goes to the given absolute tracking url,
 * and the body is returned raw.
 */
package com.zenvitec.buzzad.benefit.core.network

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Impression and click events: a GET on the tracking url the campaign carries.
 */
interface CampaignEventServiceApi {
    @GET
    fun requestEvent(@Url url: String): Single<ResponseBody>
}
