/*
 * createRenderer never yields a renderer. It returns a Single that fails on subscription with an
 * IllegalStateException naming the request's widgetId, so subscribers always reach their error
 * path.
 */
package com.zenvitec.adnadloader.outbrain

import com.zenvitec.adnadloader.SdkAdLoader
import com.zenvitec.adnadloader.SdkRenderer
import com.outbrain.OBSDK.FetchRecommendations.OBRequest
import io.reactivex.Single

/**
 * Loads an Outbrain recommendation for the request; the Outbrain stand-in serves none.
 */
class OutbrainAdLoader(private val request: OBRequest) : SdkAdLoader {
    override fun createRenderer(): Single<SdkRenderer> =
        Single.error(IllegalStateException("No Outbrain recommendation for ${request.widgetId}"))
}
