/*
 * Turns selected player, landing, volume and error actions into calls on the injected
 * VideoEventListener, then passes every action on through next. The listener is called before
 * next.dispatch, so it hears about an event before later middleware and reducers handle it.
 * Actions with no matching branch are only passed on.
 */
package com.zenvitec.buzzvideo.middlewares

import com.zenvitec.buzzvideo.VideoEventListener
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.ErrorEvents
import com.zenvitec.buzzvideo.redux.LandingAction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.PlayerEvents
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction
import javax.inject.Inject

class EventCallbackMiddleware<T : BuzzVideoAppStateContainer> @Inject constructor(
    private val videoEventListener: VideoEventListener,
) : Middleware<T> {

    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        when (action) {
            is PlayerEvents.StartedStateChanged -> {
                // Only a change to started notifies the listener; a change back to not started is
                // passed on without a callback.
                if (action.isStarted) {
                    videoEventListener.onStarted()
                }
            }

            is PlayerEvents.Resumed -> {
                videoEventListener.onResume()
            }

            is PlayerEvents.Paused -> {
                videoEventListener.onPause()
            }

            is PlayerEvents.FinishedStateChanged -> {
                // As with started, only the change to finished notifies the listener.
                if (action.isFinished) {
                    videoEventListener.onFinished()
                }
            }

            is PlayerEvents.Replayed -> {
                videoEventListener.onReplay()
            }

            is LandingAction.LandingToBrowser -> {
                videoEventListener.onLanding()
            }

            is VideoAction.SetVolume -> {
                videoEventListener.onVolumeChanged(action.volume)
            }

            is ErrorEvents.Error -> {
                videoEventListener.onError(action.videoError)
            }
        }
        // This runs for matched and unmatched actions alike, after any listener call.
        next.dispatch(action)
    }
}
