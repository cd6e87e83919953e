/*
 * Offers one-call image loading into an ImageView from URLs, resource ids and drawables. Every
 * overload goes through getRequestBuilder, which binds the load to the application context and
 * adds a cross-fade. The string overloads then apply options from getRequestOptions: an error
 * image, full disk caching, the scale mode and an optional blur or circle transform. The int and
 * drawable overloads skip those options, so they get no error image or scaling from here.
 */
package com.renvidex.android.baseball.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.renvidex.android.baseball.R
import jp.wasabeef.glide.transformations.BlurTransformation

object GlideUtil {

    /**
     * Chooses the extra transform that getRequestOptions adds after the scale mode.
     */
    enum class TransformType {
        BLUR,
        CIRCLE
    }

    fun loadImage(imageView: ImageView, url: String?) {
        getRequestBuilder(imageView.context, url)
            .apply(getRequestOptions(ImageView.ScaleType.FIT_CENTER))
            .into(imageView)
    }

    fun loadImage(imageView: ImageView, url: Int) {
        getRequestBuilder(imageView.context, url).into(imageView)
    }

    fun loadImage(imageView: ImageView, url: Drawable) {
        getRequestBuilder(imageView.context, url).into(imageView)
    }

    /**
     * Shows the given drawable resource while loading; a failed load still shows ic_no_image.
     */
    fun loadImage(imageView: ImageView, url: String?, holder: Int) {
        val builder = getRequestBuilder(imageView.context, url)

        builder.apply(getRequestOptions(ImageView.ScaleType.FIT_CENTER).placeholder(holder))
            .into(imageView)
    }

    fun loadImage(imageView: ImageView, url: String?, scaleType: ImageView.ScaleType) {
        getRequestBuilder(imageView.context, url)
            .apply(getRequestOptions(scaleType))
            .into(imageView)
    }

    fun loadImage(imageView: ImageView, url: String?, listener: RequestListener<*>) {
        getRequestBuilder(imageView.context, url, listener)
            .apply(getRequestOptions(ImageView.ScaleType.FIT_CENTER))
            .into(imageView)
    }

    fun loadImageSkipMemory(imageView: ImageView, url: String?) {
        getRequestBuilder(imageView.context, url)
            .apply(getRequestOptions(ImageView.ScaleType.FIT_CENTER, skipMemoryCache = true))
            .into(imageView)
    }

    /**
     * trans is a size multiplier for a thumbnail request shown first; 0.25f loads a quarter-size
     * version alongside the full image.
     */
    fun loadImageThumb(imageView: ImageView, url: String?, trans: Float) {
        getRequestBuilder(imageView.context, url)
            .apply(getRequestOptions(ImageView.ScaleType.FIT_CENTER))
            .thumbnail(trans)
            .into(imageView)
    }

    fun loadImageBlur(imageView: ImageView, url: String?) {
        getRequestBuilder(imageView.context, url)
            .apply(getRequestOptions(ImageView.ScaleType.FIT_CENTER, transformType = TransformType.BLUR))
            .into(imageView)
    }

    fun loadImageCircle(imageView: ImageView, url: String?) {
        getRequestBuilder(imageView.context, url)
            .apply(getRequestOptions(ImageView.ScaleType.FIT_CENTER, transformType = TransformType.CIRCLE))
            .into(imageView)
    }

    /**
     * The caller's placeholder is set after the circle branch in getRequestOptions, so it replaces
     * the ic_no_image placeholder set there.
     */
    fun loadImageCircle(imageView: ImageView, url: String?, holder: Int) {
        getRequestBuilder(imageView.context, url)
            .apply(getRequestOptions(ImageView.ScaleType.FIT_CENTER, transformType = TransformType.CIRCLE).placeholder(holder))
            .into(imageView)
    }

    /**
     * Loading through the application context means the request is not paused or cleared with an
     * activity's lifecycle. The listener is cast unchecked to RequestListener<Drawable>, so it is
     * expected to handle drawable results; null leaves no listener attached.
     */
    private fun getRequestBuilder(
        context: Context,
        url: Any?,
        requestListener: RequestListener<*>? = null
    ): RequestBuilder<*> {
        return GlideApp.with(context.applicationContext)
            .load(url)
            .listener(requestListener as RequestListener<Drawable>?)
            .transition(DrawableTransitionOptions.withCrossFade())
    }

    private fun getRequestOptions(
        scaleType: ImageView.ScaleType?,
        transformType: TransformType? = null, skipMemoryCache: Boolean = false
    ): RequestOptions {

        // RequestOptions calls below update this instance in place, so their return values need
        // not be reassigned.
        val requestOptions = RequestOptions()

        requestOptions.error(R.drawable.ic_no_image)
        // ALL caches both the original data and the transformed result on disk.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        requestOptions.skipMemoryCache(skipMemoryCache)

        // Scale types other than these three add no scaling transform here.
        when (scaleType) {
            ImageView.ScaleType.FIT_CENTER -> requestOptions.fitCenter()
            ImageView.ScaleType.CENTER_CROP -> requestOptions.centerCrop()
            ImageView.ScaleType.CENTER_INSIDE -> requestOptions.centerInside()
            else -> {}
        }

        when (transformType) {
            TransformType.BLUR -> requestOptions.transform(BlurTransformation())
            // The circle path also sets ic_no_image as a placeholder, so a circle load shows it
            // while loading unless the caller sets another placeholder.
            TransformType.CIRCLE -> {
                requestOptions.error(R.drawable.ic_no_image)
                requestOptions.placeholder(R.drawable.ic_no_image)
                requestOptions.transform(CircleCrop())
            }
            else -> {}
        }

        return requestOptions
    }
}
