/*
 * Keeps a local copy of the remote config and decides when it needs refreshing. update pulls the
 * full config from the remote source, writes it into the local source and only then records
 * metadata for the given params, which isUpdateRequired later reads back. getConfig reads only the
 * local source, while fetchConfigs returns remote data without storing it.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.ConfigRepository
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

internal class ConfigRepositoryImpl @Inject constructor(
    @param:Named("remote_datasource") private val configRemoteDataSource: ConfigDataSource,
    @param:Named("local_datasource") private val configLocalDataSource: ConfigDataSource,
    private val configMetadataSource: ConfigMetadataSource,
) : ConfigRepository {

    companion object {
        const val TAG = "ConfigRepositoryImpl"
    }

    /**
     * Metadata is written only after the local store step succeeds, so a failed fetch records
     * nothing and isUpdateRequired keeps returning true.
     */
    override fun update(configParams: ConfigParams): Completable {
        return configRemoteDataSource.getAllConfig()
            .doOnSuccess(configLocalDataSource::updateConfig)
            .doOnSuccess { configMetadataSource.setConfigMetadata(configParams, ConfigMetadata()) }
            .ignoreElement()
    }

    override fun isUpdateRequired(configParams: ConfigParams): Boolean {
        val configMetadata: ConfigMetadata? = configMetadataSource.getConfigMetadata(configParams)
        BuzzLog.d(TAG, "isOutdated: ${configMetadata?.isOutdated()}")
        // Missing metadata counts as outdated, so params that were never updated report true.
        return configMetadata == null || configMetadata.isOutdated()
    }

    override fun getConfig(key: String): String? {
        return configLocalDataSource.getValue(key)
    }

    override fun fetchConfigs(): Single<Config> {
        return configRemoteDataSource.getAllConfig()
    }
}
