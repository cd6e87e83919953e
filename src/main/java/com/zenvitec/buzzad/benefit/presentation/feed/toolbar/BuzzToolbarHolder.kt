package com.zenvitec.buzzad.benefit.presentation.feed.toolbar

import android.app.Activity
import android.view.View
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.MenuType

/**
 * The feed screen's toolbar: its view, its menu items and what a tap on one asks for.
 */
interface BuzzToolbarHolder {
    fun interface MenuClickListener {
        fun onClick(menuType: MenuType)
    }

    fun setToolbarMenuClickListener(toolbarMenuClickListener: MenuClickListener)

    fun getView(activity: Activity, unitId: String): View

    fun updateNotificationBadges()

    fun onTotalRewardUpdated(totalReward: Int)

    fun setToolbarMenuFactory(toolbarMenuFactory: FeedToolbarMenuFactory)
}
