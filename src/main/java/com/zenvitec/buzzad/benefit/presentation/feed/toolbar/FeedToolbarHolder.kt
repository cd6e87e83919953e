package com.zenvitec.buzzad.benefit.presentation.feed.toolbar

import android.app.Activity
import android.view.View

/**
 * A feed toolbar, the feed screen's ([BuzzToolbarHolder]) or the pop feed's (`PopToolbarHolder`):
 * its view and the total reward it may show. The new-UI designers take it.
 */
interface FeedToolbarHolder {
    fun getView(activity: Activity, unitId: String): View

    fun onTotalRewardUpdated(totalReward: Int)
}
