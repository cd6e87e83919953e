package com.zenvitec.buzzad.benefit.presentation.feed.toolbar

import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.MenuType

/**
 * The feed screen's toolbar: its view, its menu items and what a tap on one asks for.
 */
interface BuzzToolbarHolder : FeedToolbarHolder {
    fun interface MenuClickListener {
        fun onClick(menuType: MenuType)
    }

    fun setToolbarMenuClickListener(toolbarMenuClickListener: MenuClickListener)

    fun updateNotificationBadges()

    fun setToolbarMenuFactory(toolbarMenuFactory: FeedToolbarMenuFactory)
}
