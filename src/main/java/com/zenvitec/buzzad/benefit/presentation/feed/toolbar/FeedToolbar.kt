/*
 * Provides a FrameLayout toolbar that inflates a fixed layout and keeps references to its title,
 * icon and right-hand menu container. Its setters act directly on those views.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout.MenuLayout

class FeedToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attributeSet,
    defStyleAttr
) {
    /**
     * When given a parent, inflate attaches the layout to this view and returns this view, so the
     * lookups below search the inflated children.
     */
    private val root: View = inflate(context, R.layout.bz_view_feed_toolbar_default, this)
    private val rightMenuLayout: LinearLayout = root.findViewById(R.id.toolbarRightMenuLayout)
    private val titleView: TextView = root.findViewById(R.id.textTitle)
    private val iconView: ImageView = root.findViewById(R.id.imageIcon)

    /**
     * Buttons are appended in the order of the calls.
     */
    fun addRightMenuButton(menuLayout: MenuLayout) {
        rightMenuLayout.addView(menuLayout)
    }

    fun setTitle(text: String) {
        titleView.text = text
    }

    /**
     * Also makes the icon visible.
     */
    fun setIconResource(@DrawableRes iconResId: Int) {
        iconView.setImageResource(iconResId)
        iconView.visibility = VISIBLE
    }

    /**
     * Applies one colour to every state of the icon.
     */
    fun setIconTint(color: Int) {
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(color))
    }

    internal fun setTitleTextAppearance(@StyleRes resId: Int) {
        TextViewCompat.setTextAppearance(titleView, resId)
    }

    internal fun setIconOnClickListener(listener: OnClickListener?) {
        iconView.setOnClickListener(listener)
    }

    /**
     * Tints only MenuLayout children that are already present; menus added later keep their own
     * tint.
     */
    internal fun setRightMenuIconTint(color: Int) {
        for (i in 0 until rightMenuLayout.childCount) {
            val child = rightMenuLayout.getChildAt(i)
            if (child is MenuLayout) {
                child.changeTint(color)
            }
        }
    }
}
