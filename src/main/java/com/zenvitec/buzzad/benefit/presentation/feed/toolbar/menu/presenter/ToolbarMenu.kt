package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter

import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout.MenuLayout

/** A toolbar menu item: its view and the badge count it shows. */
interface ToolbarMenu {
    val layout: MenuLayout

    fun updateNotificationBadge()
}
