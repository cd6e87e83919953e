/*
 * Forwards an ad's load data to the injected renderer factory and returns that factory's Single as
 * it is; nothing here caches, retries or switches threads.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.adnadloader.SdkRendererFactory
import io.reactivex.Single

/**
 * Loads the renderer of a feed item's SDK-mediated creative.
 */
class FeedSdkAdsLoader(private val sdkRendererFactory: SdkRendererFactory) {
    fun load(adnAdLoadData: AdnAdLoadData): Single<SdkRenderer> = sdkRendererFactory.create(adnAdLoadData)
}
