/*
 * Builds UilAdapter instances over the process-wide UIL singleton. The singleton is initialized on
 * the first create call with a configuration derived from the default Config. Later calls reuse it
 * unchanged. The disk cache tries two LRU locations before settling on an unlimited cache.
 */
package com.zenvitec.imageloader.adapter.uil

import android.content.Context

import com.zenvitec.imageloader.Config
import com.zenvitec.imageloader.ImageLoader
import com.zenvitec.imageloader.ImageLoaderAdapter
import com.zenvitec.imageloader.ImageLoaderAdapterFactory
import com.zenvitec.imageloader.imageLoaderConfig
import com.zenvitec.lib.BuzzLog
import com.nostra13.universalimageloader.cache.disc.DiskCache
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader as UIL
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.download.BaseImageDownloader
import com.nostra13.universalimageloader.utils.StorageUtils

import java.io.File
import java.io.IOException

class UilAdapterFactory(private val context: Context) : ImageLoaderAdapterFactory {
    override fun create(): ImageLoaderAdapter {
        // An empty block yields the default Config. The same object configures UIL and serves as
        // the adapter's fallback values.
        val config = imageLoaderConfig { }
        // The UIL singleton is global, so if anything initialized it earlier, that configuration
        // stays in effect and this one is discarded.
        if (!UIL.getInstance()
                .isInited
        ) {
            val configuration = createImageLoaderConfiguration(config)
            UIL.getInstance()
                .init(configuration)
        }

        return create(UIL.getInstance(), config)
    }

    @Deprecated(message = "Use Default create()", replaceWith = ReplaceWith("create()"))
    override fun create(config: Config): ImageLoaderAdapter = create()

    private fun createImageLoaderConfiguration(config: Config): ImageLoaderConfiguration {
        val builder = ImageLoaderConfiguration.Builder(context)

        // Default display options
        builder.defaultDisplayImageOptions(
            DisplayImageOptions.Builder()
                .cacheInMemory(config.cacheConfig.isMemoryCached)
                .cacheOnDisk(config.cacheConfig.isDiskCached)
                .bitmapConfig(config.bitmapConfig)
                .build()
        )

        // Disk cache
        builder.diskCache(createDiskCache(config))

        // Thread priority
        val threadPriority = when (config.priority) {
            ImageLoader.Priority.LOW -> Thread.MIN_PRIORITY
            ImageLoader.Priority.MEDIUM -> Thread.NORM_PRIORITY
            ImageLoader.Priority.HIGH -> Thread.MAX_PRIORITY
        }
        builder.threadPriority(threadPriority)

        // Download (timeout)
        builder.imageDownloader(
            BaseImageDownloader(
                context,
                config.timeoutConfig.connectTimeoutLimit.toInt(),
                config.timeoutConfig.readTimeoutLimit.toInt()
            )
        )

        return builder.build()
    }

    /**
     * Tries an LRU cache in the app's individual cache directory first. On IOException it logs the
     * error and retries in a subfolder of the internal cache. If that also fails, it falls back to
     * an unlimited cache.
     */
    private fun createDiskCache(config: Config): DiskCache {
        return try {
            LruDiskCache(
                StorageUtils.getIndividualCacheDirectory(
                    context,
                    config.cacheConfig.cacheDirectoryName
                ),
                DefaultConfigurationFactory.createFileNameGenerator(),
                config.cacheConfig.maxCacheSize
            )
        } catch (e: IOException) {
            BuzzLog.e(
                UilAdapterFactory::class.java.name,
                e
            )
            try {
                LruDiskCache(
                    // UIL keeps its reserve directory to itself: the app's internal cache instead
                    File(StorageUtils.getCacheDirectory(context, false), config.cacheConfig.cacheDirectoryName),
                    DefaultConfigurationFactory.createFileNameGenerator(),
                    config.cacheConfig.maxCacheSize
                )
            } catch (e1: IOException) {
                BuzzLog.e(
                    UilAdapterFactory::class.java.name,
                    e1
                )
                // This last resort has no reserve directory and no maxCacheSize, so cache size is
                // not bounded.
                UnlimitedDiskCache(
                    StorageUtils.getCacheDirectory(context),
                    null,
                    DefaultConfigurationFactory.createFileNameGenerator()
                )
            }
        }
    }

    /**
     * Lets a caller supply its own UIL instance and Config, skipping the singleton initialization
     * done by create().
     */
    fun create(
        uilImageLoader: UIL,
        config: Config
    ): ImageLoaderAdapter {
        return UilAdapter(
            uilImageLoader,
            config
        )
    }

    companion object
}
