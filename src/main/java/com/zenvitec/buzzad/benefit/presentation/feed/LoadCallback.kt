/*
 * Passes FeedHandler's preload outcome on to a BuzzAdFeed.FeedLoadListener: onPreloaded becomes
 * onSuccess, and the AdError is forwarded unchanged.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import com.zenvitec.buzzad.benefit.core.ad.AdError

/**
 * Tells a [BuzzAdFeed.FeedLoadListener] how its feed's preload ended.
 */
class LoadCallback(private val feedLoadListener: BuzzAdFeed.FeedLoadListener) : FeedHandler.FeedPreloadListener {
    override fun onPreloaded() {
        feedLoadListener.onSuccess()
    }

    override fun onError(error: AdError) {
        feedLoadListener.onError(error)
    }
}
