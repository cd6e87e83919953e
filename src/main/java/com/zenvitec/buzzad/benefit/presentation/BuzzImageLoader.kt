/*
 * Thin wrapper that forwards displayImage calls to one shared ImageLoaderAdapter from
 * UilAdapterFactory. The adapter is created by the first instance and reused by every later one.
 */
package com.zenvitec.buzzad.benefit.presentation

import android.content.Context
import android.widget.ImageView
import com.zenvitec.imageloader.ImageLoaderAdapter
import com.zenvitec.imageloader.Options
import com.zenvitec.imageloader.adapter.uil.UilAdapterFactory

/**
 * Shows images of campaigns through the SDK's image loader (one per process).
 */
class BuzzImageLoader(context: Context) {
    /**
     * The shared adapter is built from the application context, never from the caller's own
     * context.
     */
    private val adapter: ImageLoaderAdapter = adapterOf(context.applicationContext)

    fun displayImage(url: String?, imageView: ImageView) {
        adapter.displayImage(url, imageView)
    }

    fun displayImage(url: String?, imageView: ImageView, options: Options) {
        adapter.displayImage(url, imageView, options)
    }

    companion object {
        private var adapter: ImageLoaderAdapter? = null

        @Synchronized
        private fun adapterOf(context: Context): ImageLoaderAdapter =
            adapter ?: UilAdapterFactory(context).create().also { adapter = it }
    }
}
