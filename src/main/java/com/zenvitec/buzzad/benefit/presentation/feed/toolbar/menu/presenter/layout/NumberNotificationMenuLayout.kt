/*
 * Menu layout that shows the count as a number. Counts 1 to 9 appear as text, larger counts switch
 * to a separate nine-plus image, and zero or less hides the whole count layout.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

@SuppressLint("ViewConstructor")
internal class NumberNotificationMenuLayout(
    context: Context,
    val iconResId: Int,
    val tintResId: Int?
) : MenuLayout(context, iconResId, tintResId) {


    override fun updateNotificationBadge(count: Int) {
        when {
            count > 0 -> {
                countNotificationBadgeLayout.visibility = View.VISIBLE
                when {
                    // 1 ~ 9
                    (count <= 9) -> {
                        // Hiding the nine-plus image here means a drop from, say, 12 to 3 does not
                        // leave both badges visible.
                        countNotificationBadgeNinePlus.visibility = View.GONE
                        countNotificationBadge.text = "$count"
                        countNotificationBadge.visibility = View.VISIBLE
                    }
                    // 9+
                    else -> {
                        // For example, count 10 hides the text and shows the image; the text keeps
                        // its old value while GONE.
                        countNotificationBadgeNinePlus.visibility = View.VISIBLE
                        countNotificationBadge.visibility = View.GONE
                    }
                }
            }
            else -> {
                countNotificationBadgeLayout.visibility = View.GONE
            }
        }
    }
}
