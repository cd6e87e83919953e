/*
 * Marks a config as outdated once its timestamp is more than six hours, 21,600,000 ms, in the
 * past.
 */
package com.zenvitec.lib.config.data

internal data class ConfigMetadata(private val lastUpdated: Long = System.currentTimeMillis()) {
    companion object {
        const val CONFIG_UPDATE_INTERVAL: Int = 6 * 60 * 60 * 1000 /* 6 hr */
    }

    /**
     * Strict comparison: a timestamp exactly six hours old is not yet outdated.
     */
    fun isOutdated() = lastUpdated < System.currentTimeMillis() - CONFIG_UPDATE_INTERVAL
}
