/*
 * A NestedScrollView that requires exactly one AvtUnitScrollContentView child. On vertical
 * scrolls, it gives each UnitScrollable item in that content a progress value from 0 to 1 through
 * onScrollOffset. Inflation checks the child and posts a first pass at scroll 0. After that, the
 * scroll callback forwards each new top to the same calculation, which measures every item against
 * the full viewport or its upper half.
 */
package com.zenrovel.sdk.support.ui.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.core.widget.NestedScrollView

class AvtUnitScrollView(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {

    private var mContent: AvtUnitScrollContentView? = null
    var oldOffset = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Any other child count, including zero, throws during inflation.
        if (childCount != 1) {
            throw java.lang.IllegalStateException("AvtUnitScrollView must host one child.")
        }
        val content = getChildAt(0)
        if (content is AvtUnitScrollContentView) {
            mContent = content
            // Posted so the first pass reads height and child positions after inflation, not the
            // unmeasured sizes present now.
            post {
                onScrollChanged(0, true)
            }
        } else {
            throw java.lang.IllegalStateException("AvtUnitScrollView must host a AvtUnitScrollContentView.")
        }
    }

    private fun setupFirstView() {
        mContent?.let { content ->
            val firstChild = content.getChildAt(0)
            // first item
            if (firstChild is UnitScrollable) {
                firstChild.onScrollOffset(1f)
            }
            firstChild.layoutParams.height = height
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChanged(t)
    }

    private fun clamp(value: Float, max: Float, min: Float): Float {
        // Bounds value below by the second argument and above by the third, so clamp(x, 0f, 1f)
        // always yields 0..1.
        return Math.max(Math.min(value, min), max)
    }

    private fun getAbsoluteBottom(): Int {
        // With the single checked child this is the content's bottom edge; with no child it is 0.
        return getChildAt(childCount - 1)?.bottom ?: 0
    }

    private fun onScrollChanged(top: Int, isFirst: Boolean = false) {
        val scrollViewHeight = height
        val scrollerBottom = getAbsoluteBottom()

        val invisibleBottom = scrollViewHeight / 2

        val scrollContent = mContent ?: return
        if (scrollContent.childCount > 0) {
            for (i in 0 until scrollContent.childCount) {
                val scrollable = scrollContent.getChildAt(i)
                if (scrollable is UnitScrollable) {
                    val contentHeight = scrollable.height
                    val absoluteTop = scrollable.top - top
                    val absoluteBottom = scrollerBottom - scrollable.bottom
                    // items near the end measure against the full viewport, others against its upper half
                    val offset = if (absoluteBottom < contentHeight + invisibleBottom) {
                        // Example with viewport 1000, item height 400, absoluteTop 300. The
                        // half-viewport branch gives (500 - 300) / 400 = 0.5. The near-end branch
                        // gives (1000 - 300) / 400 = 1.75, clamped to 1.
                        if (absoluteTop <= scrollViewHeight) {
                            clamp(((scrollViewHeight - absoluteTop).toFloat() / contentHeight).toFloat(), 0f, 1f)
                        } else {
                            0f
                        }
                    } else {
                        if (absoluteTop <= invisibleBottom) {
                            clamp(((invisibleBottom - absoluteTop).toFloat() / contentHeight.toFloat()), 0f, 1f)
                        } else {
                            0f
                        }
                    }
                    Log.e("AvtUnit", "" + i + " " + isFirst + " " + top + " $contentHeight offset: $offset / $oldOffset")
                    scrollable.onScrollOffset(offset)
                    // After the loop, oldOffset holds the offset of the last UnitScrollable child.
                    oldOffset = offset
                }
            }
        }
    }
}
