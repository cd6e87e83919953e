/*
 * Menu layout that shows only its icon and ignores every badge count. With @JvmOverloads, Java
 * callers may leave out the tint.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("ViewConstructor")
internal class DefaultMenuLayout @JvmOverloads constructor(context: Context, iconResId: Int, tintResId: Int? = null) : MenuLayout(context, iconResId, tintResId) {

    override fun updateNotificationBadge(count: Int) {
        // no-op
    }
}
