/*
 * Base view for one toolbar menu item. It inflates the shared item layout, sets the icon and
 * optional tint, and exposes the badge views so that each subclass decides how a count is shown. A
 * tint given at construction also enables later changeTint calls.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.core.widget.ImageViewCompat

import com.zenvitec.buzzad.benefit.presentation.feed.R

@SuppressLint("ViewConstructor")
abstract class MenuLayout (context: Context, iconResId: Int, tintResId: Int? = null) : RelativeLayout(context) {
    /**
     * Inflated without a parent and attached in init, so the item becomes this RelativeLayout's
     * only child.
     */
    private val itemView = inflate(context, R.layout.bz_view_feed_toolbar_menu_item, null)
    private val icon: ImageView = itemView.findViewById(R.id.menuIcon)
    val notificationBadge: ImageView = itemView.findViewById(R.id.notificationBadge)
    val countNotificationBadgeLayout: LinearLayout = itemView.findViewById(R.id.countNotificationBadgeLayout)
    val countNotificationBadgeNinePlus: ImageView = itemView.findViewById(R.id.countNotificationBadgeNinePlus)
    val countNotificationBadge: TextView = itemView.findViewById(R.id.countNotificationBadge)

    init {
        icon.apply {
            setImageResource(iconResId)
            // The value goes to ColorStateList.valueOf, so it is used as a color int; when it is
            // null, the icon keeps no tint list.
            tintResId?.let { ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(it)) }
        }
        addView(itemView)
    }

    private fun isIconTinted(): Boolean {
        return ImageViewCompat.getImageTintList(icon) != null
    }

    abstract fun updateNotificationBadge(count: Int)

    /**
     * Retints only icons that already have a tint list, so a menu built without a tint stays
     * untinted.
     */
    internal fun changeTint(tintResId: Int) {
        if (isIconTinted()) {
            setTint(tintResId)
        }
    }

    @VisibleForTesting
    fun setTint(tintResId: Int) {
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(tintResId))
    }

    companion object {
        /**
         * Subclasses hide their badge for any count of 0 or less, so passing this constant always
         * hides it.
         */
        const val HIDE_BADGE_COUNT = 0
        const val SHOW_BADGE_COUNT = 1
    }
}
