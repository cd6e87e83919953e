/*
 * Small callable objects used by PickMainActivity: a touch blocker for the winner list, a deferred
 * log message, and two steps that open the landing pick item. PickItemLandingAction runs after the
 * list loads; it either opens the item directly or scrolls to it. ScrollLandingAction opens the
 * item's detail and clears the parcel's landingItemID, so the item is opened only once.
 */
package com.zenrovel.sdk.cashbutton.ui.common.pick

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.core.entity.parcel.PickParcel

/** Keeps hands off the rolling winner list: it scrolls by itself only. */
internal class WinnerListTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    /**
     * Intercepting every event sends it to this listener's no-op onTouchEvent. The list therefore
     * never scrolls by finger, and its rows receive no taps.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
}

/** The log line of an exception while PickMainActivity releases its winner list. */
internal class DestroyLogAction(private val e: Exception) : () -> String {
    /**
     * The text is built only when the object is invoked, not when it is created.
     */
    override fun invoke(): String = "${PickMainActivity.NAME} -> onDestroy -> winnerDisplayAdapter -> Exception { ${e.message} }"
}

/**
 * After the pick list loaded: a landing item below the rows on screen is scrolled to (the list's
 * idle state then opens it), one on screen is opened at once.
 */
internal class PickItemLandingAction(
    private val adapter: PickMainActivity.PickSectionAdapter,
    private val pickItemID: String,
    private val activity: PickMainActivity
) : () -> Unit {
    override fun invoke() {
        val position = adapter.getPositionForPickID(pickItemID)
        // A negative position means the id is not in the list, so nothing happens.
        if (position < 0) return
        val layoutManager = activity.binding.avtCpPmaPickItemList.getListLayoutManager() as? LinearLayoutManager
        // childCount is the number of rows laid out. For example, with 6 rows on screen, position
        // 4 opens at once and position 10 scrolls. Without a LinearLayoutManager the count is 0,
        // so the list always scrolls.
        if (position < (layoutManager?.childCount ?: 0)) {
            activity.landingDetailForScrollPosition()
        } else {
            activity.binding.avtCpPmaPickItemList.setListSmoothScrollToPosition(position)
        }
    }
}

/** Opens the landing item's detail once, then forgets the landing item. */
internal class ScrollLandingAction(
    private val adapter: PickMainActivity.PickSectionAdapter,
    private val pickItemID: String,
    private val activity: PickMainActivity
) : () -> Unit {
    override fun invoke() {
        val position = adapter.getPositionForPickID(pickItemID)
        if (position < 0) return
        val entity = adapter.getPickItemEntity(position) ?: return
        // The landing id is cleared before the detail starts, so a later idle scroll or reload
        // does not open the item again.
        activity.parcel?.landingItemID = null
        // No options are passed, so no shared-element transition is used.
        PickViewActivity.start(activity, PickParcel(entity.pickItemID, entity.brandName, entity.title, entity.amount, entity.imageUrl, entity.absolute), null)
    }
}
