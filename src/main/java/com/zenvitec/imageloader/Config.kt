/*
 * Immutable image-loader settings, grouped into cache and timeout parts. The mutable Builder holds
 * the defaults, and imageLoaderConfig applies a lambda to it before building.
 */
package com.zenvitec.imageloader

import android.graphics.Bitmap

/** Loader-wide settings; [imageLoaderConfig] builds one from the defaults. */
class Config(
    val bitmapConfig: Bitmap.Config,
    val cacheConfig: CacheConfig,
    val priority: ImageLoader.Priority,
    val timeoutConfig: TimeoutConfig
) {
    class CacheConfig(
        val isMemoryCached: Boolean,
        val isDiskCached: Boolean,
        val cacheDirectoryName: String,
        val maxCacheSize: Long
    )

    class TimeoutConfig(val connectTimeoutLimit: Long, val readTimeoutLimit: Long)

    class Builder {
        var bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
        var isMemoryCached = true
        var isDiskCached = true
        var cacheDirectoryName = "zenvitec-images"
        /**
         * 50 × 1024 × 1024 = 52,428,800.
         */
        var maxCacheSize = 50L * 1024 * 1024
        var priority = ImageLoader.Priority.MEDIUM
        var connectTimeoutLimit = 10_000L
        var readTimeoutLimit = 20_000L

        /**
         * build copies the current values, so later changes to the Builder do not reach a Config
         * already built.
         */
        fun build() = Config(
            bitmapConfig,
            CacheConfig(isMemoryCached, isDiskCached, cacheDirectoryName, maxCacheSize),
            priority,
            TimeoutConfig(connectTimeoutLimit, readTimeoutLimit)
        )
    }
}

/**
 * Only the fields set in the block change: imageLoaderConfig { isDiskCached = false } keeps every
 * other default.
 */
fun imageLoaderConfig(block: Config.Builder.() -> Unit): Config = Config.Builder().apply(block).build()
