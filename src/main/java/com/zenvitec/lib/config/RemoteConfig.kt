/*
 * Gives callers typed config lookups backed by an injected use case. Construction wires the
 * dependencies through Dagger and immediately starts a background refresh. The getters read
 * whatever the use case holds at call time, so they may return defaults until that refresh lands.
 */
package com.zenvitec.lib.config

import android.content.Context
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.domain.ConfigModule
import com.zenvitec.lib.config.domain.ConfigUseCase
import com.zenvitec.lib.config.domain.DaggerConfigComponent
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class RemoteConfig(context: Context, private val configParams: ConfigParams) {
    @Inject
    internal lateinit var useCase: ConfigUseCase

    fun update(): Completable {
        return useCase.update(configParams)
                .doOnComplete { BuzzLog.i("RemoteConfig", "update remote config successfully") }
                .doOnError { BuzzLog.e("RemoteConfig", "error", it) }
    }

    fun fetchConfigs(): Single<Config> {
        return useCase.fetchConfigs()
    }

    fun isUpdateRequired(): Boolean {
        return useCase.isUpdateRequired(configParams)
    }

    /**
     * Injection must run before update(), because update() reads the lateinit useCase and would
     * otherwise throw.
     */
    init {
        DaggerConfigComponent
                .builder()
                .configModule(ConfigModule(context.applicationContext, configParams))
                .build()
                .inject(this)

        // The empty error callback keeps a failed refresh from reaching RxJava's global error
        // handler; doOnError in update() still logs it.
        update().subscribe({}, {})
    }

    fun getString(key: String, defaultValue: String): String {
        return useCase.getString(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return useCase.getLong(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return useCase.getBoolean(key, defaultValue)
    }

    fun getDouble(key: String, defaultValue: Double): Double {
        return useCase.getDouble(key, defaultValue)
    }

    /**
     * Fixed string, independent of configParams.sdkVersion.
     */
    fun getSdkVersion() = "2.7.2"
}
