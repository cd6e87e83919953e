/*
 * Turns VideoAction commands into calls on the injected VideoPlayer, and turns replay clicks and
 * auto-play requests into further actions. All of this only happens while the user is logged in.
 * Every action, handled or not, is passed on through next, and the player call comes first. So the
 * player has already acted by the time later middleware and reducers see the action.
 */
package com.zenvitec.buzzvideo.middlewares

import android.content.Context
import com.zenvitec.buzzvideo.VideoClickChecker
import com.zenvitec.buzzvideo.auth.VideoAuthManager
import com.zenvitec.buzzvideo.player.VideoPlayer
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction
import com.zenvitec.buzzvideo.util.AutoPlayChecker
import javax.inject.Inject

class PlayerMiddleware<T : BuzzVideoAppStateContainer> @Inject constructor(
    private val context: Context,
    private val player: VideoPlayer,
    private val videoClickChecker: VideoClickChecker,
    private val videoAuthManager: VideoAuthManager,
    private val autoPlayChecker: AutoPlayChecker,
) : Middleware<T> {

    override fun invoke(
        store: Store<T>,
        action: Action,
        next: DispatchFunction,
    ) {
        // Logged-out actions skip the player commands but are still passed on to later
        // middleware and reducers.
        if (!videoAuthManager.isLogin) {
            next.dispatch(action)
            return
        }

        when (action) {
            is ScreenAction.ClickReplayBtn -> {
                // A throttled click is ignored, but the click action itself is still passed on.
                // Replay goes through store.dispatch, so it comes back as its own action and
                // reaches the Replay branch below.
                if (videoClickChecker.canClick()) store.dispatch(VideoAction.Replay())
            }

            is VideoAction.AutoPlay -> {
                // All five inputs come from the state at the time AutoPlay arrives. If the checker
                // refuses, AutoPlay is only passed on.
                val autoPlayType = store.state.buzzVideoState().configState.autoPlayType
                val autoPlayEnabled = store.state.buzzVideoState().configState.autoPlayEnabled
                val isParticipated = store.state.buzzVideoState().campaignState.isParticipated
                val isFinished = store.state.buzzVideoState().videoState.isFinished
                val visibility = store.state.buzzVideoState().visible

                if (autoPlayChecker.isAutoPlayAvailable(context, autoPlayEnabled, autoPlayType, isParticipated, isFinished, visibility)) {
                    // Auto-play does not call the player directly; it dispatches a fetch-and-play
                    // action instead.
                    store.dispatch(VideoAction.FetchVideoItemAndPlay)
                }
            }

            is VideoAction.Play -> {
                player.play()
            }

            is VideoAction.Pause -> {
                player.pause()
            }

            is VideoAction.Stop -> {
                player.stop()
            }

            is VideoAction.Finish -> {
                player.finish()
            }

            is VideoAction.Replay -> {
                // The action's callbackNeeded flag is handed to the player unchanged.
                player.replay(action.callbackNeeded)
            }

            is VideoAction.Init -> {
                player.init()
            }

            is VideoAction.SetVideoView -> {
                player.setVideoView(action.textureView)
            }

            is VideoAction.Release -> {
                player.release()
            }

            is VideoAction.LoadFromTag -> {
                player.loadVideoFromTag(action.vastTag)
            }

            is VideoAction.LoadFromUrl -> {
                player.loadVideoFromUrl(action.url)
            }

            is VideoAction.SetVolume -> {
                player.setVolume(action.volume)
            }

            else -> {}
        }

        // This also runs after a throttled replay click and after a refused auto-play.
        next.dispatch(action)
    }
}
