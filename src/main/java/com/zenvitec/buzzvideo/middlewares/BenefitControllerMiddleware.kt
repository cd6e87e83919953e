/*
 * Sets controller visibility from screen taps and player events, and turns play and pause clicks
 * into VideoAction dispatches. Each nested store.dispatch runs before the triggering action is
 * forwarded with next.dispatch, so the actions it creates are dispatched ahead of the one that
 * caused them.
 */
package com.zenvitec.buzzvideo.middlewares

import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState
import com.zenvitec.buzzvideo.redux.ControllerAction
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.PlayerEvents
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction

import javax.inject.Inject

internal class BenefitControllerMiddleware @Inject constructor() :
    Middleware<BuzzVideoAppState> {

    override fun invoke(
        store: Store<BuzzVideoAppState>,
        action: Action,
        next: DispatchFunction
    ) {
        when (action) {
            is ScreenAction.ClickSurface -> {
                val state = store.state.buzzVideoState()

                // Taps toggle the controller only while the video is neither playing nor finished.
                // For example, if the video is paused mid-way with controllerShown true, a tap
                // dispatches SetControllerVisibility(false); while the video is playing, a tap
                // does nothing.
                if (!state.videoState.isPlaying && !state.videoState.isFinished) {
                    if (state.controllerState.controllerShown) {
                        store.dispatch(ControllerAction.SetControllerVisibility(false))
                    } else {
                        store.dispatch(ControllerAction.SetControllerVisibility(true))
                    }
                }
            }
            is PlayerEvents.Playing -> {
                if (action.isPlaying) {
                    store.dispatch(ControllerAction.SetControllerVisibility(false))
                } else {
                    // When playback stops, the controller is shown only if the video has not
                    // finished: a pause reveals it, and reaching the end keeps it hidden.
                    if (store.state.buzzVideoState.videoState.isFinished) {
                        store.dispatch(ControllerAction.SetControllerVisibility(false))
                    } else {
                        store.dispatch(ControllerAction.SetControllerVisibility(true))
                    }
                }
            }
            is PlayerEvents.FinishedStateChanged -> {
                if (action.isFinished) {
                    store.dispatch(ControllerAction.SetControllerVisibility(false))
                }
            }
            is ScreenAction.ClickPlayBtn -> {
                // Fetch-and-play is dispatched first, then the controller is hidden at once rather
                // than waiting for a Playing event.
                store.dispatch(VideoAction.FetchVideoItemAndPlay)
                store.dispatch(ControllerAction.SetControllerVisibility(false))
            }
            is ScreenAction.ClickPauseBtn -> {
                store.dispatch(VideoAction.Pause)
            }
        }
        next.dispatch(action)
    }
}
