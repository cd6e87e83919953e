/*
 * Configures Glide for the whole app, with a 50 MiB disk cache in the app's internal cache
 * directory and an in-memory LRU cache of one eighth of the maximum heap.
 */
package com.renvidex.android.baseball.utils

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class GlideModule : AppGlideModule() {

    /**
     * Sizes here are in KiB and are multiplied back by 1024 below. A 256 MiB heap gives 262144
     * KiB, then 32768 KiB for memory, so 33554432 bytes.
     */
    private val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    private val memoryCacheSize = maxMemory / 8
    private val diskCacheSize = 50 * 1024 * 1024;

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, diskCacheSize.toLong())) // 캐시 디렉터리 설정
        .setMemoryCache(LruResourceCache(memoryCacheSize.toLong() * 1024))
    }
}
