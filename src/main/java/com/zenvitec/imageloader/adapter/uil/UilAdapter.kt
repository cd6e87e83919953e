/*
 * Implements ImageLoaderAdapter on top of Universal Image Loader. Per-call Options are turned into
 * UIL display options, and each unset per-call value falls back to the adapter's Config. The
 * caller's success and failure listener is bridged to UIL's loading listener. Preloading and
 * teardown go straight to the wrapped loader.
 */
package com.zenvitec.imageloader.adapter.uil

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.zenvitec.imageloader.Config
import com.zenvitec.imageloader.ImageLoaderAdapter
import com.zenvitec.imageloader.Options
import com.zenvitec.lib.BuzzLog
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader as UIL
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

class UilAdapter(
    private val imageLoader: UIL,
    private val config: Config
) : ImageLoaderAdapter {
    /**
     * Uses the default display options set on the UIL configuration.
     */
    override fun displayImage(url: String?, view: ImageView) {
        imageLoader.displayImage(url, view)
    }

    override fun displayImage(
        url: String?,
        view: ImageView,
        options: Options
    ) {
        // A per-call priority is only logged and never applied; thread priority comes from the
        // configuration used when UIL is initialized.
        if (options.priority != null) {
            BuzzLog.d(
                UilAdapter::class.java.name,
                "UIL cannot loading priority after initialization"
            )
        }

        val uilOptionsBuilder = DisplayImageOptions.Builder()
        options.imageOptions.loadingImageResourceId?.let {
            uilOptionsBuilder.showImageOnLoading(it)
        }

        options.imageOptions.errorImageResourceId?.let {
            uilOptionsBuilder.showImageOnFail(it)
        }

        options.imageOptions.emptyUrlImageResourceId?.let {
            uilOptionsBuilder.showImageForEmptyUri(it)
        }

        // UIL invokes this post-processor on each loaded bitmap, and the processor's returned
        // bitmap is what gets displayed.
        options.imageOptions.bitmapProcessor?.let {
            uilOptionsBuilder.postProcessor { bitmap ->
                processBitmap(
                    it,
                    bitmap
                )
            }
        }

        // Example: with no per-call bitmapConfig, the Config's bitmapConfig is used instead.
        if (options.imageOptions.bitmapConfig != null) {
            uilOptionsBuilder.bitmapConfig(options.imageOptions.bitmapConfig)
        } else {
            uilOptionsBuilder.bitmapConfig(config.bitmapConfig)
        }

        // These flags are tri-state: null falls back to the Config value, while an explicit false
        // overrides a Config value of true.
        if (options.cacheOptions.isMemoryCached != null) {
            uilOptionsBuilder.cacheInMemory(options.cacheOptions.isMemoryCached!!)
        } else {
            uilOptionsBuilder.cacheInMemory(config.cacheConfig.isMemoryCached)
        }

        if (options.cacheOptions.isDiskCached != null) {
            uilOptionsBuilder.cacheOnDisk(options.cacheOptions.isDiskCached!!)
        } else {
            uilOptionsBuilder.cacheOnDisk(config.cacheConfig.isDiskCached)
        }

        val uilOptions = uilOptionsBuilder.build()
        imageLoader.displayImage(
            url,
            view,
            uilOptions,
            createUilListener(options.imageLoaderListener)
        )
    }

    /**
     * With no listener and no options, UIL fetches the image using its default display options, so
     * the result lands only in whatever caches those options enable.
     */
    override fun preloadImage(url: String?) {
        imageLoader.loadImage(url, null)
    }

    override fun destroy() {
        imageLoader.destroy()
    }

    private fun processBitmap(
        bitmapProcessor: Options.BitmapProcessor,
        bitmap: Bitmap
    ): Bitmap {
        return bitmapProcessor.process(bitmap)
    }

    // Forwards UIL loading events to the image loader's own listener
    private fun createUilListener(imageLoaderListener: Options.ImageLoaderListener?): ImageLoadingListener? {
        // A null listener yields a null UIL listener. Started and cancelled events are dropped, so
        // a cancelled load calls neither onSuccess nor onFailure.
        return if (imageLoaderListener == null) null
        else object : ImageLoadingListener {
            override fun onLoadingStarted(imageUri: String?, view: View?) {
            }

            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                imageLoaderListener.onFailure()
            }

            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                imageLoaderListener.onSuccess()
            }

            override fun onLoadingCancelled(imageUri: String?, view: View?) {
            }
        }
    }

    companion object
}
