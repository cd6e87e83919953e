/*
 * A toolbar holder that builds the titles from string resources, one with a reward total and point
 * unit and one without, and opens the inherited toolbar to this module.
 */
package com.zenvitec.buzzad.benefit.pop.toolbar

import android.content.Context
import com.zenvitec.buzzad.benefit.presentation.feed.R

open class DefaultPopToolbarHolderNew : DefaultPopToolbarHolder() {
    open fun buildTitleTextWithPointInfo(context: Context, totalReward: Int, pointUnit: String): String {
        // The format arguments are passed in the order total reward, then point unit.
        return context.getString(R.string.bz_feed_toolbar_title_with_point, totalReward, pointUnit)
    }

    open fun buildTitleTextWithoutPointInfo(context: Context): String {
        return context.getString(R.string.bz_feed_toolbar_title)
    }

    internal fun getToolbar(): PopToolbar {
        return toolbar
    }
}
