/*
 * Provides a ViewPager that ignores touch input, so its page changes only when code sets them,
 * while it still takes part in nested scrolling as a child. Every nested-scroll call is handed to
 * a NestedScrollingChildHelper bound to this view, which tracks the cooperating parent. Callers
 * follow the usual sequence: startNestedScroll, then the pre-scroll, scroll and fling dispatches,
 * then stopNestedScroll.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.viewpager.widget.ViewPager

/**
 * [FeedViewPager] 터치 이벤트를 처리하지 않고 nested scrolling을 지원하는 ViewPager.
 */
internal class FeedViewPager : ViewPager, NestedScrollingChild {
    /**
     * Holds the nested-scroll state, including the current parent, for this view.
     */
    private val childHelper = NestedScrollingChildHelper(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Returning false means the pager never takes gestures away from its pages, so swiping does
     * not change pages.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * Touches that reach the pager itself are not consumed; they go back up to the parent.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = true
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    /**
     * Returns true only when an ancestor accepts nested scrolling on the given axes; otherwise the
     * dispatch calls below have no parent to report to.
     */
    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    /**
     * The parent writes into consumed how much of dx and dy it used; the caller scrolls only what
     * is left.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(
            dx,
            dy,
            consumed,
            offsetInWindow
        )
    }

    /**
     * consumed tells the parent whether this view handled the fling itself.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(
            velocityX,
            velocityY,
            consumed
        )
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(
            velocityX,
            velocityY
        )
    }
}
