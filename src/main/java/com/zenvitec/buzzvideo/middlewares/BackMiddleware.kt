/*
 * Handles back-button clicks: it collapses fullscreen if it is expanded, and otherwise finishes
 * the hosting Activity; every action then continues down the chain.
 */
package com.zenvitec.buzzvideo.middlewares

import android.app.Activity
import android.content.Context

import com.zenvitec.buzzvideo.redux.Action
import com.zenvitec.buzzvideo.redux.BuzzVideoAppStateContainer
import com.zenvitec.buzzvideo.redux.DispatchFunction
import com.zenvitec.buzzvideo.redux.FullscreenAction
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.ScreenAction
import com.zenvitec.buzzvideo.redux.Store

import javax.inject.Inject

internal class BackMiddleware<T : BuzzVideoAppStateContainer> @Inject constructor() :
    Middleware<T> {

    override fun invoke(store: Store<T>, action: Action, next: DispatchFunction) {
        when (action) {
            is ScreenAction.ClickBackBtn -> {
                // The nested Collapse dispatch happens before ClickBackBtn itself is forwarded by
                // next.dispatch below.
                if (store.state.buzzVideoState().fullscreenState.isExpanded) {
                    store.dispatch(FullscreenAction.Collapse)
                } else {
                    finishActivity(action.context)
                }
            }
        }
        next.dispatch(action)
    }

    /**
     * If the click's context is not an Activity, for example an application context, the back
     * click has no effect here.
     */
    private fun finishActivity(context: Context) { if (context is Activity) { context.finish() } }
}
