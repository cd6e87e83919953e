/*
 * A RelativeLayout menu icon with a dot badge and a count badge. At construction it inflates its
 * layout into itself, binds the child views, sets the icon and applies a tint if one is given. The
 * public methods then switch badge visibility or retint the icon.
 */
package com.zenvitec.buzzad.benefit.pop.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.zenvitec.buzzad.benefit.pop.R

class PopMenuImageView(
        context: Context,
        val itemImageResId: Int,
        val tintResId: Int
) : RelativeLayout(context) {
    companion object {
        /**
         * Passing this as tintResId leaves the icon with no tint list.
         */
        const val RESOURCE_ID_NOT_SET = -1
    }

    // View 연결시켜주는 작업
    private val rootView: View = inflate(context, R.layout.benefit_pop_view_pop_menu, this)
    private val notificationBadgeView: ImageView = rootView.findViewById(R.id.notificationBadge)
    private val countNotificationBadgeLayout: LinearLayout = rootView.findViewById(R.id.countNotificationBadgeLayout)
    private val countNotificationBadgeNinePlus: ImageView = rootView.findViewById(R.id.countNotificationBadgeNinePlus)
    private val countNotificationBadge: TextView = rootView.findViewById(R.id.countNotificationBadge)

    /**
     * Property initializers run in declaration order, so the constructor's itemImageResId and
     * tintResId are ready here.
     */
    private val imageMenuItem: ImageView = rootView.findViewById<ImageView>(R.id.imageMenuItem).apply {
        setImageResource(itemImageResId)
        if (tintResId != RESOURCE_ID_NOT_SET) {
            // tint가 설정되지 않을 수도 있기 때문에
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, tintResId)))
        }
    }


    private fun hasIconTint(): Boolean {
        // This is true once a tint was set at construction or through setIconTint.
        return ImageViewCompat.getImageTintList(imageMenuItem) != null
    }

    /**
     * It only retints icons that already carry a tint list; an untinted icon stays untinted.
     */
    fun changeTint(tintResId: Int) {
        if (hasIconTint()) {
            setIconTint(tintResId)
        }
    }

    fun hideCountNotificationBadge() {
        countNotificationBadgeLayout.visibility = View.GONE
    }

    fun hideNotificationBadge() {
        notificationBadgeView.visibility = View.GONE
    }

    /**
     * color is a resolved color value, not a resource ID.
     */
    fun setIconTint(color: Int) {
        ImageViewCompat.setImageTintList(imageMenuItem, ColorStateList.valueOf(color))
    }


    fun showCountNotificationBadge(count: Int) {
        countNotificationBadgeLayout.visibility = View.VISIBLE
        // For count 12, the nine-plus image shows and the text hides. For count 3, the text reads
        // "3". Zero or negative counts still show the layout with that number.
        if (count > 9) {
            countNotificationBadgeNinePlus.visibility = View.VISIBLE
            countNotificationBadge.visibility = View.GONE
        } else {
            countNotificationBadgeNinePlus.visibility = View.GONE
            countNotificationBadge.visibility = View.VISIBLE
            countNotificationBadge.text = count.toString()
        }
    }

    fun showNotificationBadge() {
        notificationBadgeView.visibility = View.VISIBLE
    }
}
