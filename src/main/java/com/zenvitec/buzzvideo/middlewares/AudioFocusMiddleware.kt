/*
 * Requests audio focus when playback starts at a non-zero volume and abandons it when playback
 * finishes, then passes every action on.
 */
package com.zenvitec.buzzvideo.middlewares

import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.PlayerEvents
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.util.AudioFocusChecker

import javax.inject.Inject

internal class AudioFocusMiddleware<T : BuzzVideoAppStateContainer> @Inject constructor(private val audioFocusChecker: AudioFocusChecker) :
    Middleware<T> {

    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        when (action) {
            is PlayerEvents.StartedStateChanged -> {
                // Muted playback (volume exactly 0f) never takes focus; the state is read before
                // next.dispatch, so it reflects the store before this action.
                if (action.isStarted && store.state.buzzVideoState().videoState.volume != 0f) {
                    // A new AudioFocusListener bound to the store is created on every qualifying
                    // start event.
                    audioFocusChecker.requestAudioFocus(AudioFocusListener(store))
                }
            }
            is PlayerEvents.FinishedStateChanged -> {
                if (action.isFinished) {
                    audioFocusChecker.abandonAudioFocus()
                }
            }
        }

        // Called for every action, including the two handled above, so the rest of the chain still
        // sees them.
        next.dispatch(action)
    }
}
