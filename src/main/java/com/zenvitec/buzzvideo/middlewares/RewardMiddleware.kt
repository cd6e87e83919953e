/*
 * Sends the reward postback when playback passes the campaign's minimum time, or when the reward
 * alert button is clicked. The outcome is reported to the store and to VideoRewardEventListener.
 * While the campaign is not yet participated, each progress event publishes the time left until
 * that minimum. A success sets the campaign participated, which stops that progress handling. The
 * isRewardRequesting field is shared between the trigger paths and the async callbacks, so only
 * one postback is in flight at a time. Every action is passed on through next afterwards.
 */
package com.zenvitec.buzzvideo.middlewares

import android.content.Context
import com.zenvitec.buzzvideo.VideoRewardEventListener
import com.zenvitec.buzzvideo.domain.RequestRewardPostbackUsecase
import com.zenvitec.buzzvideo.model.NetworkType
import com.zenvitec.buzzvideo.model.VideoError
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.CampaignAction
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.ErrorEvents
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.PlayerEvents
import com.zenvitec.buzzvideo.redux.RewardEvents
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.util.Utils
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject

class RewardMiddleware<T : BuzzVideoAppStateContainer> @Inject constructor(
    private val context: Context,
    private val requestRewardPostbackUsecase: RequestRewardPostbackUsecase,
    private val videoRewardEventListener: VideoRewardEventListener,
) : Middleware<T> {

    /**
     * Set before the request and cleared in both the success and the error callback. While it is
     * true, requestReward does nothing, so a trigger that comes during a postback is dropped, not
     * queued.
     */
    var isRewardRequesting = false

    override fun invoke(
        store: Store<T>,
        action: Action,
        next: DispatchFunction,
    ) {
        when (action) {
            is PlayerEvents.ProgressChanged -> {
                val state = store.state.buzzVideoState()
                // Once the campaign is participated, progress events are only passed on.
                if (!state.campaignState.isParticipated) {
                    val minimumTime = state.campaignState.getMinimumTime(action.totalDuration)
                    // Example: a minimum time of 30000 with the position at 12000 leaves 18000,
                    // which is dispatched as the time left. From position 30000 on, the result is
                    // zero or less and the reward branch is taken.
                    val rewardProgressLeftTime = minimumTime - action.currentPosition

                    val isRequestedRewardOnProgress =
                        store.state.buzzVideoState().rewardState.requestedRewardOnProgress

                    if (rewardProgressLeftTime > 0) {
                        store.dispatch(RewardEvents.RewardProgressLeftTimeChanged(rewardProgressLeftTime))
                    } else if (!isRequestedRewardOnProgress) {
                        // 아직 한번도 리워드가 보내진 적 없을 때만, 타이머에 의한 리워드 전송을 실행한다.
                        store.dispatch(RewardEvents.RequestedRewardOnProgress)
                        // The flag is dispatched before the request. Once the reducer records it,
                        // later progress past the minimum skips this branch whatever the postback
                        // result, so a retry only comes through RequestRewardPostback.
                        requestReward(store)
                    }
                }
            }

            is RewardEvents.RequestRewardPostback -> {
                requestReward(store)
            }

            is ScreenAction.ClickRewardAlertBtn -> {
                // Goes through store.dispatch, so this middleware handles the resulting
                // RequestRewardPostback in the branch above.
                store.dispatch(RewardEvents.RequestRewardPostback)
            }

            else -> {}
        }

        next.dispatch(action)
    }

    val isNetworkConnected: Boolean
        get() = Utils.isNetworkConnected(context)

    fun requestReward(store: Store<T>) {
        if (!isRewardRequesting) {
            isRewardRequesting = true
            val videoItem = store.state.buzzVideoState().campaignState.videoItem

            videoRewardEventListener.onRequested()

            BuzzLog.d(TAG, "RequestRewardPostback. postbackUrl : " + videoItem?.postbackUrl)
            // With no video item, the request is still sent, with an empty postback URL and
            // session id.
            requestRewardPostbackUsecase.requestRewardPostback(
                videoItem?.postbackUrl ?: "",
                videoItem?.sessionId ?: "",
            ).subscribe(
                {
                    // On success it marks the campaign participated, clears any earlier postback
                    // error status and notifies the listener, and only then releases the guard.
                    store.dispatch(CampaignAction.SetIsParticipated(true))
                    store.dispatch(ErrorEvents.ClearRewardPostbackErrorStatus)
                    videoRewardEventListener.onSuccess()
                    isRewardRequesting = false
                },
                { e: Throwable ->
                    if (isNetworkConnected) {
                        // Like the fullscreen fetch, the error is chosen by connectivity when the
                        // failure arrives. Both kinds are dispatched with false as the second
                        // argument.
                        store.dispatch(
                            ErrorEvents.Error(
                                VideoError.NetworkErrorOnConnected(
                                    NetworkType.RequestRewardPostback,
                                    e,
                                ),
                                false,
                            ),
                        )
                    } else {
                        store.dispatch(ErrorEvents.Error(VideoError.NetworkDisconnected(NetworkType.RequestRewardPostback), false))
                    }
                    videoRewardEventListener.onFailure(e)
                    // The guard is released only after the listener has heard of the failure, so a
                    // new request can then start.
                    isRewardRequesting = false
                },
            )
        }
    }

    companion object {
        const val TAG = "RewardMiddleware"
    }
}
