/*
 * Menu layout with a plain dot badge: any positive count shows notificationBadge, and zero or less
 * sets it to GONE. The number itself is never displayed.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

@SuppressLint("ViewConstructor")
internal class NotificationMenuLayout(
    context: Context,
    val iconResId: Int,
    val tintResId: Int?
) : MenuLayout(context, iconResId, tintResId) {


    override fun updateNotificationBadge(count: Int) {
        when {
            count > 0 -> {
                notificationBadge.visibility = View.VISIBLE
            }
            else -> {
                notificationBadge.visibility = View.GONE
            }
        }
    }
}
