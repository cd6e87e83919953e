/*
 * Retrofit interface whose @Url argument overrides the base url; the Single emits the unparsed
 * body, or an error for a non-2xx answer.
 */
package com.zenvitec.lib.apiclient.feature.ad

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.Single

/**
 * The ad service's tracking calls: a GET on a url the ad carries.
 */
interface AdServiceApi {
    @GET
    fun requestUrl(@Url url: String): Single<ResponseBody>
}
