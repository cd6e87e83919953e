/*
 * Contract for refreshing, checking and reading config; update and fetchConfigs return lazy Rx
 * types, while the other two answer synchronously.
 */
package com.zenvitec.lib.config.domain

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single

interface ConfigRepository {
    fun update(configParams: ConfigParams): Completable
    fun isUpdateRequired(configParams: ConfigParams): Boolean
    fun getConfig(key: String): String?
    fun fetchConfigs(): Single<Config>
}
