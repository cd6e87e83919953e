/*
 * Each method takes its own Context, so a provider need not keep one between load and bind. load
 * reports its result only through the returned Single.
 */
package com.zenvitec.adnadloader

import android.content.Context
import android.view.View
import io.reactivex.Single

/**
 * A network's banner of an SDK-mediated creative: load() fetches its view, bind() puts it into the
 * binder's media container; the lifecycle calls follow the screen that shows it.
 */
interface SdkBannerProvider {
    fun load(context: Context): Single<View>

    fun bind(context: Context, viewBinder: AdnBannerViewBinder)

    fun onResume()

    fun onPause()

    fun onDestroy()
}
