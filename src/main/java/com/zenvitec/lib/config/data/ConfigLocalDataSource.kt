/*
 * Keeps the whole Config as one JSON string under the "configs" preference key. Every read parses
 * that string again, so a write through updateConfig shows up on the next lookup.
 */
package com.zenvitec.lib.config.data

import android.content.SharedPreferences
import com.zenvitec.lib.config.domain.model.Config
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

internal class ConfigLocalDataSource @Inject constructor(private val preferences: SharedPreferences) : ConfigDataSource {

    override fun getAllConfig(): Single<Config> {
        // Runs on the subscriber's thread, because no scheduler is applied here.
        return Single.create { upstream ->
            if (!upstream.isDisposed) {
                upstream.onSuccess(getConfig())
            }
        }
    }

    override fun updateConfig(config: Config) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        preferences.edit().putString("configs", Gson().toJson(config)).apply()
    }

    override fun getValue(key: String): String? {
        val config = getConfig()

        return config.getValue(key)
    }

    private fun getConfig(): Config {
        return loadAllConfig()
    }

    /**
     * A missing key or JSON that Gson rejects both yield an empty Config rather than an error.
     */
    private fun loadAllConfig(): Config {
        val configString = preferences.getString("configs", null)
        val type = object : TypeToken<Config>() {}.type
        return if (configString != null) {
            try {
                Gson().fromJson<Config>(configString, type)
            } catch (e: JsonParseException) {
                Config(HashMap())
            }
        } else {
            Config(HashMap())
        }
    }
}
