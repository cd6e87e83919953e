/*
 * Gives callers typed access to config values and a guarded refresh. update asks the repository
 * whether a refresh is needed and, if not, returns an already completed Completable. The getters
 * read the stored string and fall back to the caller's default when it is missing or cannot be
 * parsed.
 */
package com.zenvitec.lib.config.domain

import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ConfigUseCase @Inject constructor(
    private val repository: ConfigRepository,
) {
    /**
     * The check runs when update is called, not when the returned Completable is subscribed.
     */
    fun update(configParams: ConfigParams): Completable =
        if (repository.isUpdateRequired(configParams)) {
            repository.update(configParams)
        } else {
            Completable.complete()
        }

    fun fetchConfigs(): Single<Config> = repository.fetchConfigs()

    fun isUpdateRequired(configParams: ConfigParams): Boolean = repository.isUpdateRequired(configParams)

    fun getString(key: String, defaultValue: String): String {
        return repository.getConfig(key) ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return try {
            repository.getConfig(key)?.toLong() ?: defaultValue
        } catch (e: NumberFormatException) {
            BuzzLog.e(TAG, "Failed to parse long", e)
            defaultValue
        }
    }

    fun getDouble(key: String, defaultValue: Double): Double {
        return try {
            repository.getConfig(key)?.toDouble() ?: defaultValue
        } catch (e: NumberFormatException) {
            BuzzLog.e(TAG, "Failed to parse double", e)
            defaultValue
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // toBoolean gives true only for "true" in any case, so other stored text yields false
        // rather than the default.
        return repository.getConfig(key)?.toBoolean() ?: defaultValue
    }

    companion object {
        private const val TAG = "ConfigUseCase"
    }
}
