/*
 * Hands each event URL to the dispatcher, then completes. Completion does not depend on any
 * outcome of those requests.
 */
package com.zenvitec.buzzad.benefit.presentation.video.usecase

import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher
import com.zenvitec.buzzvideo.domain.RequestEventUrlsUsecase

import io.reactivex.Completable

internal class RequestClickBeaconUsecase(
    val videoEventDispatcher: VideoEventDispatcher
) : RequestEventUrlsUsecase {
    override fun requestEventUrls(eventUrls: Collection<String>) =
        Completable.create { emitter ->
            eventUrls.forEach { eventUrl ->
                videoEventDispatcher.requestEventUrl(eventUrl)
            }
            emitter.onComplete()
        }
}
