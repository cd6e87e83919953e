/*
 * Tracks config metadata per ConfigParams in a single process-wide map.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

internal class ConfigMetadataMemorySource @Inject constructor() : ConfigMetadataSource {
    companion object {
        /**
         * The map lives in the companion, so every instance shares it and entries last until
         * clear() or process death. Keys match by data-class equality, so params that differ only
         * in authToken get separate entries.
         */
        private val memory: MutableMap<ConfigParams, ConfigMetadata> by lazy { ConcurrentHashMap<ConfigParams, ConfigMetadata>() }

        fun clear() {
            memory.clear()
        }
    }

    override fun getConfigMetadata(configParams: ConfigParams): ConfigMetadata? {
        return memory[configParams]
    }

    override fun setConfigMetadata(configParams: ConfigParams, configMetadata: ConfigMetadata) {
        memory[configParams] = configMetadata
    }

}
