/*
 * Fetches the point balance and app configuration from PointServiceApi as RxJava Singles. The
 * constructor sets default headers on the API client once, so later calls carry the bearer token
 * and ask for unencoded responses. Each method wraps a blocking API call in Single.create and runs
 * it on the IO scheduler.
 */
package com.zenvitec.lib.point.data.source

import com.zenvitec.lib.point.data.mapper.AppConfigMapper
import com.zenvitec.lib.point.domain.model.PointAppConfig
import com.zenvitec.point.api.PointServiceApi

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PointRemoteDataSource(
    private val pointServiceApi: PointServiceApi,
    authToken: String
) : PointDataSource {
    init {
        pointServiceApi.apiClient.addDefaultHeader("accept-encoding", "identity")
        pointServiceApi.apiClient.addDefaultHeader("Authorization", "Bearer $authToken")
    }

    override fun getBalance(): Single<Int> {
        return Single.create<Int> {
            try {
                it.onSuccess(pointServiceApi.balance.amount.toInt())
            } catch (e: Exception) {
                // The error is emitted only while the subscriber is still attached; once disposed,
                // the exception is dropped.
                if (!it.isDisposed) it.onError(e)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAppConfig(): Single<PointAppConfig> {
        return Single.create<PointAppConfig> {
            try {
                it.onSuccess(AppConfigMapper().transformFrom(pointServiceApi.appConfig))
            } catch (e: Throwable) {
                if (!it.isDisposed) it.onError(e)
            }
        }.subscribeOn(Schedulers.io())
    }
}
