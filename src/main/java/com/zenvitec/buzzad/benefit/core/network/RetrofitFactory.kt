/*
 * Builds a Retrofit for the given host with Gson conversion, RxJava2 Single return types and an
 * OkHttp client. The client's interceptor copies the SDK's current headers onto every request.
 */
package com.zenvitec.buzzad.benefit.core.network

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for one of the SDK's hosts. Each request carries the SDK's headers with the auth token
 * of the moment (once the SDK is initialised).
 */
object RetrofitFactory {
    @JvmStatic
    fun create(context: Context, url: String): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                // The headers are read again for each request, so a token that changes later
                // applies to later calls. Before the SDK is initialised, requests go out
                // unchanged, and header() replaces any header of the same name.
                if (BuzzAdBenefitBase.isInitialized()) {
                    BuzzAdBenefitBase.getInstance().core.requestHeaderWithAuthToken
                        .forEach { (key, value) -> builder.header(key, value) }
                }
                chain.proceed(builder.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(if (url.endsWith("/")) url else "$url/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
