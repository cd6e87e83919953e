package com.zenrovel.sdk.cashbutton.core.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

internal class SwipeLockableViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {

    //region [Variable] - Instance variable
    private var swipeEnabled: Boolean = false
    //endregion

    //region [Override Method] - ViewPager override method
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (this.swipeEnabled) {
            return super.onTouchEvent(event)
        }
        // Returning false consumes nothing, so dragging never changes the page; programmatic page
        // changes still work.
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (this.swipeEnabled) {
            return super.onInterceptTouchEvent(event)
        }
        // Returning false never steals the gesture, so child views still receive touches while
        // paging is locked.
        return false
    }
    //endregion

    //region [Method] - Swipe control
    /**
     * Enable or disable swipe paging in this ViewPager
     */
    fun setSwipePagingEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }
    //endregion
}
