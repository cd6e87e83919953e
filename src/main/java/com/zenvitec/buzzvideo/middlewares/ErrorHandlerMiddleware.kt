/*
 * Turns PlayerEvents.Error into ErrorEvents.Error, choosing the VideoError from network state,
 * campaign participation and the PlayerError kind. It finishes the video for errors marked to stop
 * immediately. PlayerEvents.Error is consumed here and never reaches next.dispatch, while every
 * other action, ErrorEvents.Error included, continues down the chain.
 */
package com.zenvitec.buzzvideo.middlewares

import android.content.Context

import com.zenvitec.buzzvideo.model.NetworkType
import com.zenvitec.buzzvideo.model.PlayerError
import com.zenvitec.buzzvideo.model.VideoError
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.ErrorEvents
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.PlayerEvents
import com.zenvitec.buzzvideo.redux.RewardEvents
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction
import com.zenvitec.buzzvideo.util.Utils

import javax.inject.Inject

internal class ErrorHandlerMiddleware<T : BuzzVideoAppStateContainer> @Inject constructor(private val context: Context) :
    Middleware<T> {

    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {

        if (action is PlayerEvents.Error) {
            // The checks run in order and the first match wins: a SOURCE error while offline
            // yields NetworkDisconnected, not PlayerError, and the participation check is never
            // reached.
            if (!Utils.isNetworkConnected(context)) {
                // 네트워크 끊김
                store.dispatch(ErrorEvents.Error(VideoError.NetworkDisconnected(NetworkType.InternalPlayer)))
                return
            }

            if (store.state.buzzVideoState().campaignState.isParticipated) {
                // 이미 참여한 캠페인
                store.dispatch(ErrorEvents.Error(VideoError.AlreadyParticipated))
                return
            }

            when (action.playerError) {
                PlayerError.UNEXPECTED -> {
                    // 알수없는 이슈
                    store.dispatch(ErrorEvents.Error(VideoError.PlayerError))
                }
                // Only this case requests the reward postback, and it is dispatched before the
                // error event.
                PlayerError.OUT_OF_MEMORY -> {
                    // out of memory error
                    store.dispatch(RewardEvents.RequestRewardPostback)
                    store.dispatch(ErrorEvents.Error(VideoError.OutOfMemory))
                }
                PlayerError.REMOTE, PlayerError.RENDERER, PlayerError.SOURCE -> {
                    store.dispatch(ErrorEvents.Error(VideoError.PlayerError))
                }
                else -> {

                }
            }
            // Returning here skips next.dispatch for every PlayerEvents.Error, including kinds
            // that fall into the empty else branch and dispatch nothing.
            return
        }

        if (action is ErrorEvents.Error) {
            // When shouldStopImmediately is true, Finish is dispatched before the error event
            // itself is forwarded.
            if (action.shouldStopImmediately) {
                store.dispatch(VideoAction.Finish)
            }
        }

        next.dispatch(action)
    }
}
