/*
 * Handles the landing and fullscreen buttons, and only passes a click on when the user is logged
 * in and the click checker allows it. A landing click pauses the video and becomes a
 * LandingToBrowser action, which opens the campaign's click-through URL through the browser
 * usecase. A fullscreen click toggles expand and collapse once the video has landed to the
 * overlay. Before that landing, it pauses the video and makes sure the campaign has a video item,
 * requesting the click and fetching the item if needed, before it dispatches
 * LandingToVideoOverlay. The fetch is bracketed by Loading actions, and a failure becomes an
 * ErrorEvents.Error chosen by connectivity.
 */
package com.zenvitec.buzzvideo.middlewares

import android.content.Context
import com.zenvitec.buzzvideo.VideoClickChecker
import com.zenvitec.buzzvideo.auth.VideoAuthManager
import com.zenvitec.buzzvideo.domain.LandingBrowserUsecase
import com.zenvitec.buzzvideo.domain.RequestClickAndFetchVideoItemUsecase
import com.zenvitec.buzzvideo.landing.VideoLandingCaller
import com.zenvitec.buzzvideo.model.NetworkType
import com.zenvitec.buzzvideo.model.VideoError
import com.zenvitec.buzzvideo.model.VideoItem
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState
import com.zenvitec.buzzvideo.redux.CampaignAction
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.ErrorEvents
import com.zenvitec.buzzvideo.redux.FullscreenAction
import com.zenvitec.buzzvideo.redux.LandingAction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.PlayerEvents
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.VideoAction
import com.zenvitec.buzzvideo.util.Utils
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject

class LandingFullscreenMiddleware @Inject constructor(
    private val context: Context,
    private val requestClickAndFetchVideoItemUsecase: RequestClickAndFetchVideoItemUsecase,
    private val landingBrowserUsecase: LandingBrowserUsecase,
    private val videoLandingCaller: VideoLandingCaller<BuzzVideoAppState>,
    private val videoClickChecker: VideoClickChecker,
    private val videoAuthManager: VideoAuthManager,
) : Middleware<BuzzVideoAppState> {
    override fun invoke(
        store: Store<BuzzVideoAppState>,
        action: Action,
        next: DispatchFunction,
    ) {
        // When logged out or clicks are throttled, a click action is dropped entirely: next.dispatch
        // is never reached, so later middleware and reducers never see it.
        val isClick = action is ScreenAction.ClickLandingBtn || action is ScreenAction.ClickFullscreenBtn
        if (isClick && !videoAuthManager.isLogin) return
        if (isClick && !videoClickChecker.canClick()) return

        when (action) {
            is ScreenAction.ClickLandingBtn -> {
                // Pause is dispatched before LandingToBrowser so playback stops before the browser
                // opens. Both go through store.dispatch rather than next, so LandingToBrowser
                // arrives as its own action at the branch below.
                store.dispatch(VideoAction.Pause)
                store.dispatch(LandingAction.LandingToBrowser)
            }

            is LandingAction.LandingToBrowser -> {
                val clickThrough = store.state.buzzVideoState().campaignState.vastClickThrough
                // A success needs no follow-up. A failure is only logged and dispatches no error
                // action.
                landingBrowserUsecase.landing(clickThrough)
                    .subscribe({ noop() }, { logError(it) })
            }

            is ScreenAction.ClickFullscreenBtn -> {
                // The landed flag chooses the path: after the overlay landing the button only
                // toggles fullscreen, and before it the button starts the landing.
                if (store.state.buzzVideoState.landingState.isLandedToVideoOverlay) {
                    clickFullscreenBtnWhenLanded(store)
                } else {
                    clickFullscreenBtnWhenNotLanded(store)
                }
            }

            is LandingAction.LandingToVideoOverlay -> {
                videoLandingCaller.onLandingStart()
            }

            else -> {}
        }

        next.dispatch(action)
    }

    /**
     * Toggles the player: an expanded player collapses and a collapsed one expands.
     */
    fun clickFullscreenBtnWhenLanded(store: Store<BuzzVideoAppState>) {
        if (store.state.buzzVideoState().fullscreenState.isExpanded) {
            store.dispatch(FullscreenAction.Collapse)
        } else {
            store.dispatch(FullscreenAction.Expand)
        }
    }

    /**
     * Notifies the landing caller, then pauses playback. When the campaign already holds a video
     * item, the overlay landing happens at once. Otherwise it happens only in fetchVideoItem's
     * success callback, so a failed fetch dispatches no landing action.
     */
    fun clickFullscreenBtnWhenNotLanded(store: Store<BuzzVideoAppState>) {
        videoLandingCaller.onLandingRequested()
        store.dispatch(VideoAction.Pause)

        // requestClick first
        val videoItem = store.state.buzzVideoState.campaignState.videoItem
        if (videoItem == null) {
            fetchVideoItem(store) { store.dispatch(LandingAction.LandingToVideoOverlay) }
        } else {
            store.dispatch(LandingAction.LandingToVideoOverlay)
        }
    }

    /**
     * Shows loading, then requests the click and fetches the item, using the id, raw click URL,
     * extra JSON string and payload of the campaign state. That state is read once before the
     * request starts.
     */
    fun fetchVideoItem(
        store: Store<BuzzVideoAppState>,
        onSuccess: (VideoItem) -> Unit,
    ) {
        val currentCampaignState = store.state.buzzVideoState().campaignState
        store.dispatch(PlayerEvents.Loading(true))
        requestClickAndFetchVideoItemUsecase.requestClickAndFetchVideoItem(
            currentCampaignState.id,
            currentCampaignState.rawClickUrl,
            currentCampaignState.extraByJsonString,
            currentCampaignState.payload,
        ).subscribe(
            { videoItem ->
                handleFetchedVideoItem(store, onSuccess, videoItem)
            },
            { error ->
                handleFetchError(this, store, error)
            },
        )
    }

    /**
     * Clears loading and stores the fetched item through UpdateVideoItem before onSuccess runs.
     * This way the callback's dispatch comes after the store has received the item.
     */
    private fun handleFetchedVideoItem(store: Store<BuzzVideoAppState>, onSuccess: (VideoItem) -> Unit, videoItem: VideoItem) {
        store.dispatch(PlayerEvents.Loading(false))
        store.dispatch(CampaignAction.UpdateVideoItem(videoItem))
        onSuccess.invoke(videoItem)
    }

    /**
     * Connectivity is checked when the failure arrives. When disconnected, it dispatches
     * NetworkDisconnected without the throwable; when connected, it dispatches
     * NetworkErrorOnConnected carrying it. In both cases loading is cleared afterwards. The
     * middleware argument is always this instance.
     */
    private fun handleFetchError(
        middleware: LandingFullscreenMiddleware,
        store: Store<BuzzVideoAppState>,
        error: Throwable,
    ) {
        if (!middleware.isNetworkConnected) {
            store.dispatch(ErrorEvents.Error(VideoError.NetworkDisconnected(NetworkType.RequestClickAndFetchVideoItem)))
        } else {
            store.dispatch(ErrorEvents.Error(VideoError.NetworkErrorOnConnected(NetworkType.RequestClickAndFetchVideoItem, error)))
        }
        store.dispatch(PlayerEvents.Loading(false))
    }

    /**
     * Recomputed through Utils on every read, so each check reflects the current connection.
     */
    val isNetworkConnected: Boolean
        get() = Utils.isNetworkConnected(context)

    companion object {
        const val TAG = "LandingFullscreenMiddleware"

        // Logs under this class's TAG. Only the browser landing uses it, for its error callback.
        private fun logError(e: Throwable) {
            BuzzLog.e(TAG, e)
        }

        private fun noop() {}
    }
}
