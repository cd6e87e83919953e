/*
 * Builds a ToolbarMenu for a MenuType with a Context, or returns null instead.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu

import android.content.Context
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.ToolbarMenu

interface ToolbarMenuFactory {
    fun create(context: Context, type: MenuType): ToolbarMenu?
}
