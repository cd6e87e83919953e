/*
 * The Builder starts with every field null; imageLoaderOptions applies a lambda to it and groups
 * the values into image and cache parts, plus the priority and the listener.
 */
package com.zenvitec.imageloader

import android.graphics.Bitmap

/** Settings of one image request; a null value falls back to the loader's [Config]. */
class Options(
    val priority: ImageLoader.Priority?,
    val imageOptions: ImageOptions,
    val cacheOptions: CacheOptions,
    val imageLoaderListener: ImageLoaderListener?
) {
    /**
     * Takes the decoded bitmap and returns the bitmap to use.
     */
    interface BitmapProcessor {
        fun process(bitmap: Bitmap): Bitmap
    }

    /**
     * Result callbacks of one request; neither carries details.
     */
    interface ImageLoaderListener {
        fun onSuccess()
        fun onFailure()
    }

    class ImageOptions(
        val loadingImageResourceId: Int?,
        val errorImageResourceId: Int?,
        val emptyUrlImageResourceId: Int?,
        val bitmapProcessor: BitmapProcessor?,
        val bitmapConfig: Bitmap.Config?
    )

    /**
     * The two flags are separate: isMemoryCached = false with isDiskCached left null changes only
     * the memory setting.
     */
    class CacheOptions(val isMemoryCached: Boolean?, val isDiskCached: Boolean?)

    class Builder {
        var priority: ImageLoader.Priority? = null
        var loadingImageResourceId: Int? = null
        var errorImageResourceId: Int? = null
        var emptyUrlImageResourceId: Int? = null
        var bitmapProcessor: BitmapProcessor? = null
        var bitmapConfig: Bitmap.Config? = null
        var isMemoryCached: Boolean? = null
        var isDiskCached: Boolean? = null
        /**
         * Named imageLoadListener here, but passed on as the Options' imageLoaderListener.
         */
        var imageLoadListener: ImageLoaderListener? = null

        fun build() = Options(
            priority,
            ImageOptions(loadingImageResourceId, errorImageResourceId, emptyUrlImageResourceId, bitmapProcessor, bitmapConfig),
            CacheOptions(isMemoryCached, isDiskCached),
            imageLoadListener
        )
    }
}

fun imageLoaderOptions(block: Options.Builder.() -> Unit): Options = Options.Builder().apply(block).build()
