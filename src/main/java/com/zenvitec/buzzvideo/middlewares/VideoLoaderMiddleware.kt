/*
 * Loads the campaign's video item and starts playback when FetchVideoItemAndPlay arrives, but only
 * while the user is logged in. If no item is stored yet, it turns on loading and calls the
 * click-and-fetch use case with the campaign's id, raw click URL, extras and payload. A success
 * records the click beacons, ends loading, stores the item and plays if the view is visible. A
 * failure dispatches an error chosen by current connectivity and ends loading. If an item already
 * exists, it plays directly when visible.
 */
package com.zenvitec.buzzvideo.middlewares

import android.content.Context

import com.zenvitec.buzzvideo.auth.VideoAuthManager
import com.zenvitec.buzzvideo.domain.RequestClickAndFetchVideoItemUsecase
import com.zenvitec.buzzvideo.model.NetworkType
import com.zenvitec.buzzvideo.model.VideoError
import com.zenvitec.buzzvideo.model.VideoItem
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.CampaignAction
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.ErrorEvents
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.PlayerEvents
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.TrackerAction
import com.zenvitec.buzzvideo.redux.VideoAction
import com.zenvitec.buzzvideo.util.Utils

import javax.inject.Inject

class VideoLoaderMiddleware<T : BuzzVideoAppStateContainer>
@Inject
internal constructor(
    private val appContext: Context,
    private val fetchVideoItemUsecase: RequestClickAndFetchVideoItemUsecase,
    private val authManager: VideoAuthManager
) : Middleware<T> {

    /**
     * Play is dispatched only after UpdateVideoItem has been dispatched, so the item is already in
     * state.
     */
    private fun onVideoItemFetched(store: Store<T>, item: VideoItem) {
        store.dispatch(TrackerAction.TrackClickBeacons)
        store.dispatch(PlayerEvents.Loading(false))
        store.dispatch(CampaignAction.UpdateVideoItem(item))

        // Visibility is checked when the fetch succeeds, not when it was requested, so a view
        // hidden meanwhile will not start playing.
        if (store.state.buzzVideoState().visible) {
            store.dispatch(VideoAction.Play)
        }
    }

    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        // While logged out the action is passed straight on to next without being handled here.
        if (!authManager.isLogin()) {
            next.dispatch(action)
            return
        }

        // Once logged in, every action still reaches next after this block. FetchVideoItemAndPlay
        // is forwarded right after the request is subscribed.
        when (action) {
            is VideoAction.FetchVideoItemAndPlay -> {
                // run exposes the campaign state's members, so id, rawClickUrl, payload and
                // getExtraByJsonString come from it.
                store.state.buzzVideoState().campaignState.run {
                    // A null videoItem means nothing has been fetched yet. Loading(true) here is
                    // matched by Loading(false) in both the success and error paths.
                    if (videoItem == null) {
                        store.dispatch(PlayerEvents.Loading(true))
                        fetchVideoItemUsecase.requestClickAndFetchVideoItem(
                            id,
                            rawClickUrl,
                            getExtraByJsonString(),
                            payload
                        ).subscribe(
                            { onVideoItemFetched(store, it) },
                            { onVideoItemFetchError(store, it) }
                        )
                    } else {
                        if (store.state.buzzVideoState().visible) {
                            store.dispatch(VideoAction.Play)
                        }
                    }
                }
            }
        }

        next.dispatch(action)
    }

    fun isNetworkConnected(): Boolean = Utils.isNetworkConnected(appContext)

    /**
     * Connectivity is checked at failure time. When connected, the error keeps the throwable. When
     * disconnected, only the request type is reported.
     */
    private fun onVideoItemFetchError(store: Store<T>, e: Throwable) {
        if (isNetworkConnected()) {
            store.dispatch(
                ErrorEvents.Error(
                    VideoError.NetworkErrorOnConnected(NetworkType.RequestClickAndFetchVideoItem, e)
                )
            )
        } else {
            store.dispatch(
                ErrorEvents.Error(VideoError.NetworkDisconnected(NetworkType.RequestClickAndFetchVideoItem))
            )
        }
        // Loading ends after the error is dispatched, so it is cleared on every failure.
        store.dispatch(PlayerEvents.Loading(false))
    }
}
