/*
 * Reserves a dividerHeight gap under qualifying rows in getItemOffsets and paints the divider into
 * that gap in onDraw. Both ask hasDivider, so the reserved space and the drawing always cover the
 * same rows.
 */
package com.zenrovel.sdk.cashbutton.core.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider drawable, height dividerHeight px, under each row; under the last row only
 * when drawLast.
 */
class VerticalDividerItemDecoration(
    context: Context,
    @DrawableRes dividerResID: Int,
    private val dividerHeight: Int,
    private val drawLast: Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * Null when the resource can't be loaded; onDraw then paints nothing, but the gaps are still
     * reserved.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, dividerResID)

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 qualify and position 4 only when drawLast; a view with
        // NO_POSITION, such as one being removed, never does.
        return position != RecyclerView.NO_POSITION && (drawLast || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(view, parent)) outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            // The divider starts below the child's bottom margin and spans the parent's width
            // inside its horizontal padding.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + dividerHeight)
            drawable.draw(c)
        }
    }
}
