/*
 * As with campaign events, the @Url argument is the full target and the response body is returned
 * unparsed.
 */
package com.zenvitec.buzzad.benefit.core.network

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Video events (postbacks to the urls a video ad carries); video creatives are not in this build.
 */
interface VideoEventServiceApi {
    @GET
    fun requestEvent(@Url url: String): Single<ResponseBody>
}
