/*
 * Middleware that shows the controller on a surface tap and hides it after
 * controllerMaxShownDuration seconds using an Rx timer. It also hides the controller on a second
 * tap or when the video finishes. hideDisposable is the only state; it holds the pending auto-hide
 * timer, which is cancelled before a new one starts and when playback finishes. Play and pause
 * clicks become VideoAction dispatches, and every action is then passed on with next.dispatch.
 */
package com.zenvitec.buzzvideo.middlewares

import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.ControllerAction
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.PlayerEvents
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction
import com.zenvitec.lib.BuzzLog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

internal class ControllerMiddleware<T : BuzzVideoAppStateContainer> : Middleware<T> {

    /**
     * Holds at most one pending auto-hide timer; it is null until the first tap that shows the
     * controller.
     */
    private var hideDisposable: Disposable? = null

    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        when (action) {
            is ScreenAction.ClickSurface -> {
                val state = store.state.buzzVideoState()

                // Unlike BenefitControllerMiddleware, taps toggle visibility while playing too;
                // only a finished video ignores them.
                if (!state.videoState.isFinished) {
                    if (state.controllerState.controllerShown) {
                        // Hiding by tap does not dispose hideDisposable, so an earlier timer can
                        // still fire and dispatch another hide.
                        store.dispatch(ControllerAction.SetControllerVisibility(false))
                    } else {
                        store.dispatch(ControllerAction.SetControllerVisibility(true))
                        // Disposing restarts the countdown. With a duration of 3, a tap at 0 s
                        // shows the controller, a tap at 1 s hides it, and a tap at 2 s shows it
                        // again and replaces the timer, so the auto-hide comes at 5 s instead of 3
                        // s.
                        hideDisposable?.dispose()

                        // Observable.timer emits once after the duration and completes; observeOn
                        // delivers that emission, and therefore the hide dispatch, on the Android
                        // main thread.
                        hideDisposable = Observable.timer(
                            state.controllerState.controllerMaxShownDuration,
                            TimeUnit.SECONDS
                        ).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { hideController(store, it) },
                                { logError(it) }
                            )
                    }
                }
            }
            is PlayerEvents.FinishedStateChanged -> {
                if (action.isFinished) {
                    hideDisposable?.dispose()
                    store.dispatch(ControllerAction.SetControllerVisibility(false))
                }
            }
            is ScreenAction.ClickPlayBtn -> {
                store.dispatch(VideoAction.FetchVideoItemAndPlay)
            }
            is ScreenAction.ClickPauseBtn -> {
                store.dispatch(VideoAction.Pause)
            }
        }
        next.dispatch(action)
    }

    companion object {
        const val TAG = "ControllerMiddleware"

        /**
         * The Long emitted by the timer is ignored; only the hide dispatch matters.
         */
        private fun hideController(store: Store<*>, l: Long) {
            store.dispatch(ControllerAction.SetControllerVisibility(false))
        }

        private fun logError(e: Throwable) {
            BuzzLog.e(TAG, e)
        }
    }
}
