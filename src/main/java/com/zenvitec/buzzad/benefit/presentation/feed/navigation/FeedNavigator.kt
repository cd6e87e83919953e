/*
 * Thin wrapper that routes feed menu actions to static helpers; it is injectable, so the settings
 * screen receives it through injection.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.navigation

import android.content.Context
import com.zenvitec.buzzad.benefit.util.CurrentPointManager
import com.zenvitec.buzzad.benefit.util.InquiryManager
import javax.inject.Inject

/**
 * Where the feed's menus lead: the inquiry page and the point history.
 */
class FeedNavigator @Inject constructor() {
    fun showInquiryPage(context: Context, unitId: String) {
        InquiryManager.showInquiryPage(context, unitId)
    }

    /**
     * Shows the current-point dialog of CurrentPointManager.
     */
    fun openNaverpayPointHistoryPage(context: Context) {
        CurrentPointManager.showCurrentPointDialog(context)
    }
}
