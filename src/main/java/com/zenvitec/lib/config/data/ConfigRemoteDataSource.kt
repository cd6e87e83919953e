/*
 * Fetches every config entry from the remote service and maps it to a Config. The blocking service
 * call runs inside Single.create, and subscribeOn moves it onto the injected scheduler.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.config.api.ConfigServiceApi
import com.zenvitec.lib.config.domain.model.Config
import com.zenvitec.lib.config.domain.model.ConfigRequest
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

internal class ConfigRemoteDataSource @Inject constructor(private val configServiceApi: ConfigServiceApi,
                                                          @Named("mainScheduler") private val scheduler: Scheduler,
                                                          private val configRequest: ConfigRequest,
                                                          private val mapper: ConfigMapper
                                                          ) : ConfigDataSource {

    override fun getAllConfig(): Single<Config> {
        return Single.create<Config> { upstream ->
            val configs = configServiceApi.listConfigs(
                    configRequest.appId,
                    configRequest.unitId?.toString() ?: "0",
                    configRequest.ifa).configs

            // If the subscriber disposed while the call was running, the fetched result is
            // dropped.
            if (!upstream.isDisposed) {
                upstream.onSuccess(mapper.transform(configs))
            }
        }.subscribeOn(scheduler)
    }

    override fun updateConfig(config: Config) {
        throw RuntimeException("Update config for remote data source is not implemented.")
    }

    override fun getValue(key: String): String? {
        throw RuntimeException("Get config value for key for remote data source is not implemented.")
    }
}
