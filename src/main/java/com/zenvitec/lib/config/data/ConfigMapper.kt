/*
 * Flattens a list of V1Config entries into one key-to-value Config map. When keys repeat, the
 * later entry wins, and an empty list gives an empty Config.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.config.model.V1Config
import com.zenvitec.lib.config.domain.model.Config

internal class ConfigMapper {

    fun transform(configs: List<V1Config>): Config {
        val configMap = HashMap<String, String>()
        configs.forEach {
            val key: String = it.key
            val value: String = it.value
            configMap[key] = value
        }

        return Config(configMap)
    }
}
