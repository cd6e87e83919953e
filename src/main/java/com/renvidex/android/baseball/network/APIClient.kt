/*
 * Holds one shared Retrofit instance, built on the first getClient call and returned to every
 * later caller, so all services made from it share one OkHttp client.
 */
package com.renvidex.android.baseball.network

import com.renvidex.android.baseball.api.API
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client for the Rx calls of the API (live comments): API.BASE_URL, Gson and RxJava2.
 */
object APIClient {

    private val retrofit: Retrofit by lazy {
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        // Retrofit rejects a base URL that does not end in a slash, hence the appended one; BODY
        // logging prints full request and response bodies.
        Retrofit.Builder()
            .baseUrl(API.BASE_URL + "/")
            .client(OkHttpClient.Builder().addInterceptor(logging).build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @JvmStatic
    fun getClient(): Retrofit = retrofit
}
