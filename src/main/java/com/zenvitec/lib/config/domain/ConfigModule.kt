/*
 * Dagger module that wires the config feature for one context and one set of ConfigParams. It
 * builds the remote API client with a base URL and headers taken from those params, and provides a
 * private SharedPreferences file, the request model and the mapper. The nested binding module maps
 * the concrete data sources, repository and metadata source onto their interfaces. The two
 * ConfigDataSource bindings are told apart only by their @Named qualifiers, which must match the
 * ones ConfigRepositoryImpl asks for.
 */
package com.zenvitec.lib.config.domain

import android.content.Context
import android.content.SharedPreferences
import com.zenvitec.config.api.ConfigServiceApi
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.data.ConfigDataSource
import com.zenvitec.lib.config.data.ConfigLocalDataSource
import com.zenvitec.lib.config.data.ConfigMapper
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource
import com.zenvitec.lib.config.data.ConfigMetadataSource
import com.zenvitec.lib.config.data.ConfigRemoteDataSource
import com.zenvitec.lib.config.data.ConfigRepositoryImpl
import com.zenvitec.lib.config.domain.model.ConfigRequest
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.header.HeaderBuilder
import dagger.Binds
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import javax.inject.Named

@dagger.Module(
    includes = [ConfigModule.ConfigBindingModule::class]
)
internal class ConfigModule(
    private val context: Context,
    private val configParams: ConfigParams
) {

    @Provides
    fun provideConfigServiceApi(): ConfigServiceApi {
        // Headers are computed from configParams each time the client is provided and added as
        // default headers for its requests.
        return ConfigServiceApi().apply {
            apiClient.basePath = ServerUrlSettings.get(ServerDomain.BASE).url
            provideHeader().forEach { apiClient.addDefaultHeader(it.key, it.value) }
        }
    }

    @Provides
    @Named("mainScheduler")
    fun provideMainScheduler(): Scheduler = Schedulers.io()

    @Provides
    fun provideSharedPrefs(): SharedPreferences =
        context.getSharedPreferences("configPrefs-v1", Context.MODE_PRIVATE)

    @Provides
    fun provideConfigRequest(): ConfigRequest {
        return with (configParams) {
            // Only these five fields are filled; accountId, osVersion and the other optional
            // fields keep their defaults, and osName stays Android.
            ConfigRequest(
                appId = appId,
                unitId = unitId,
                ifa = ifa,
                sdkVersion = sdkVersion,
                sdkName = sdkName
            )
        }
    }

    @Provides
    fun provideMapper(): ConfigMapper = ConfigMapper()

    private fun provideHeader(): Map<String, String> {
        val builder = with (configParams) {
            HeaderBuilder(
                appId = appId,
                sdkName = sdkName ?: "buzz-config",
                sdkVersion = sdkVersion ?: "2.7.2",
                sdkVersionCode = sdkVersionCode
            )
        }

        // A non-null authToken selects the authenticated header set; otherwise the default headers
        // are built. A missing sdkName or sdkVersion has already fallen back to the fixed values
        // above.
        return configParams.authToken?.let {
            builder.buildHeadersWithAuthToken(context, it)
        } ?: builder.buildDefaultHeaders(context)
    }

    @dagger.Module
    abstract class ConfigBindingModule {

        @Binds
        @Named("remote_datasource")
        abstract fun bindConfigRemoteDataSource(dataSource: ConfigRemoteDataSource): ConfigDataSource

        @Binds
        @Named("local_datasource")
        abstract fun bindConfigLocalDataSource(dataSource: ConfigLocalDataSource): ConfigDataSource

        @Binds
        abstract fun bindConfigRepository(repository: ConfigRepositoryImpl): ConfigRepository

        @Binds
        abstract fun bindConfigMetadataSource(configMetadataMemorySource: ConfigMetadataMemorySource): ConfigMetadataSource
    }
}
