/*
 * Fires tracking URL requests as a side effect of two actions and then always forwards the action
 * to next. On TrackClickBeacons it sends the campaign's click beacons. On LandingToBrowser it
 * sends the VAST click trackings followed by the video item's final landing beacon. Each request
 * is fire-and-forget: success is ignored and failures are only logged.
 */
package com.zenvitec.buzzvideo.middlewares

import com.zenvitec.buzzvideo.domain.RequestEventUrlsUsecase
import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.LandingAction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.buzzvideo.redux.TrackerAction
import com.zenvitec.lib.BuzzLog

import javax.inject.Inject

class TrackerMiddleware<T : BuzzVideoAppStateContainer>
@Inject
internal constructor(private val requestEventUrlsUsecase: RequestEventUrlsUsecase) :
    Middleware<T> {

    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        when (action) {
            is TrackerAction.TrackClickBeacons -> {
                // The beacons are read from state as it stands when the action reaches this
                // middleware, before next has run.
                val clickBeacons = store.state.buzzVideoState().campaignState.clickBeacons
                BuzzLog.d(TAG, "TrackClickBeacons. clickBeacons : $clickBeacons")

                // The subscription is not kept, so nothing can cancel it. The success callback
                // does nothing.
                requestEventUrlsUsecase.requestEventUrls(clickBeacons).subscribe(
                    { noOpClickBeacons() },
                    { logClickBeaconError(it) }
                )
            }

            is LandingAction.LandingToBrowser -> {
                /// landing 시에는 공통으로 final landing (최종 클릭 페이지) 을 호출해야쓴다.
                /// vast click tracking 도 함께 전송
                val landingUrls = ArrayList<String>()
                // VAST trackings go first and the final landing beacon is appended after them. If
                // videoItem is null, only the VAST trackings are requested.
                landingUrls.addAll(store.state.buzzVideoState().campaignState.vastClickTrackings)
                store.state.buzzVideoState().campaignState.videoItem?.finalLandingBeacon?.let {
                    landingUrls.add(it)
                }

                BuzzLog.d(TAG, "LandingToBrowser. landingUrls : $landingUrls")

                requestEventUrlsUsecase.requestEventUrls(landingUrls).subscribe(
                    { noOpLanding() },
                    { logLandingError(it) }
                )
            }
        }

        // Reached for every action, whether it matched a branch or not.
        next.dispatch(action)
    }

    /**
     * Static helpers so the subscribe lambdas stay one-liners.
     */
    companion object {
        const val TAG = "TrackerMiddleware"

        private fun logClickBeaconError(e: Throwable) {
            BuzzLog.e(TAG, e)
        }

        private fun logLandingError(e: Throwable) {
            BuzzLog.e(TAG, e)
        }

        private fun noOpClickBeacons() = Unit

        private fun noOpLanding() = Unit
    }
}
