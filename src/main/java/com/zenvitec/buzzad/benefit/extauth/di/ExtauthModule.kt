/*
 * Builds the ext-auth objects for Dagger, which reaches these functions through its generated
 * factories. The API provider joins three session use cases in one OkHttp interceptor. Every call
 * sends the stored session, then stores the renewed one or clears it according to the response.
 * The point-info provider reads the SDK core when it is provided. It therefore depends on the SDK
 * having been set up before that binding is requested.
 */
package com.zenvitec.buzzad.benefit.extauth.di

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitBaseModule
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthServiceApi
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.rxbus.RxBus
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The ext-auth graph's bindings: its own data store, the ext-auth API on the SDK's auth host
 * (carrying the SDK's headers and the ext-auth session, which the server renews in a header and
 * ends with 401), the event bus and the user's point info.
 */
@Module
object ExtauthModule {
    /**
     * The same header name is written on requests and read on responses, so one constant keeps
     * both directions in step.
     */
    const val HEADER_SESSION = "X-Extauth-Session"

    @Provides
    fun provideExternalAuthDataStore(context: Context): DataStore {
        // Each call creates a new PreferenceStore, because nothing here scopes the binding.
        return PreferenceStore(context, "buzzad.benefit.extauth")
    }

    @Provides
    fun provideExternalAuthServiceApi(
        resetSessionUseCase: ResetExternalAuthSessionUseCase,
        cacheSessionUseCase: CacheExternalAuthSessionUseCase,
        loadSessionUseCase: LoadExternalAuthSessionUseCase,
    ): ExternalAuthServiceApi {
        // SDK headers are set before the session header, and OkHttp's header() replaces an
        // existing value. A session header from the SDK map would therefore be overwritten by the
        // stored session.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                // While the SDK is not initialized, requests still go out, only without the SDK's
                // headers.
                if (BuzzAdBenefitBase.isInitialized()) {
                    BuzzAdBenefitBase.getInstance().core.requestHeaderWithAuthToken
                        .forEach { (key, value) -> builder.header(key, value) }
                }
                // With no stored session (null), no session header is sent.
                loadSessionUseCase.execute()?.let { builder.header(HEADER_SESSION, it) }
                val response = chain.proceed(builder.build())
                when {
                    // The 401 branch is tested first. A 401 that also carries a session header
                    // clears the session rather than caching the new one.
                    response.code() == 401 -> resetSessionUseCase.execute()
                    response.header(HEADER_SESSION) != null -> cacheSessionUseCase.execute(response.header(HEADER_SESSION)!!)
                }
                // The response is passed on unchanged, so callers still see a 401 as an error.
                response
            }
            .build()
        // Retrofit requires the base URL to end in a slash, hence the appended "/".
        return Retrofit.Builder()
            .baseUrl(ServerUrlSettings.get(ServerDomain.AUTH).url + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ExternalAuthServiceApi::class.java)
    }

    @Provides
    fun provideRxBus(): RxBus = RxBus

    @Provides
    fun provideSetPointInfoUseCase(): SetPointInfoUsecase {
        val core = BuzzAdBenefitBase.getInstance().core
        // It uses the core's context and app id rather than the ext-auth store from
        // provideExternalAuthDataStore, so point info goes to the SDK's own store.
        return SetPointInfoUsecase(BuzzAdBenefitBaseModule.provideDataStore(core.context, core.appId))
    }
}
