/*
 * Turns a reward postback URL and session id into an RxJava Completable. An empty URL fails right
 * away with IllegalStateException. Otherwise, on subscription, it sends a request carrying a
 * session_id parameter through VideoEventDispatcher, and the listener callbacks end the stream as
 * complete or as the RewardError.
 */
package com.zenvitec.buzzad.benefit.presentation.video.usecase

import android.text.TextUtils
import com.zenvitec.buzzad.benefit.core.ad.reward.RewardError
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoPostbackRequest
import io.reactivex.Completable
import retrofit2.Response

class RequestRewardPostbackUsecase(
    val videoEventDispatcher: VideoEventDispatcher,
) : com.zenvitec.buzzvideo.domain.RequestRewardPostbackUsecase {

    override fun requestRewardPostback(postbackUrl: String, sessionId: String): Completable {
        // TextUtils.isEmpty treats null and "" alike, and this check runs when the method is
        // called, not when the Completable is subscribed.
        return if (TextUtils.isEmpty(postbackUrl)) {
            Completable.error(IllegalStateException("Postback url is empty"))
        } else {
            // Completable.create runs this block once per subscriber, so subscribing twice sends
            // two postbacks.
            Completable.create { emitter ->
                val request = VideoPostbackRequest(postbackUrl, buildPostbackParams(sessionId))
                videoEventDispatcher.sendPostback(request,
                    object : VideoPostbackRequest.Listener {
                        override fun onSuccess(response: Response<Void>) {
                            emitter.onComplete()
                        }

                        override fun onFailure(error: RewardError) {
                            emitter.onError(error)
                        }
                    })
            }
        }
    }

    private fun buildPostbackParams(sessionId: String): MutableMap<String, String> {
        val params = HashMap<String, String>()
        params[PARAM_KEY_SESSION_ID] = sessionId
        return params
    }

    companion object {
        private const val PARAM_KEY_SESSION_ID = "session_id"
    }
}
