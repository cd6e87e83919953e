/*
 * Adds view extensions: two visibility toggles that only assign when the view is not already in
 * the requested state, a compound-drawable shortcut where each side defaults to 0 (no drawable),
 * and a click listener that ignores clicks arriving within a debounce window of the last accepted
 * one.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.os.SystemClock
import android.view.View
import android.widget.TextView

internal fun TextView.compoundDrawablesWithIntrinsicBounds(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) =
    this.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)

internal fun View.toVisible(toVisible: Boolean) {
    if (toVisible && this.visibility == View.VISIBLE) return
    if (toVisible.not() && this.visibility == View.GONE) return
    this.visibility = if (toVisible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

internal fun View.toInVisible(isVisible: Boolean) {
    if (isVisible && this.visibility == View.VISIBLE) return
    if (isVisible.not() && this.visibility == View.INVISIBLE) return
    this.visibility = if (isVisible) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

internal fun View.setOnClickWithDebounce(debounceTime: Long = 500L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // Clicks that come too soon return before the timer is updated, so they do not extend
            // the window. For example, with 500 ms, a click 300 ms after an accepted one is
            // dropped, and a click 550 ms after it runs.
            if ((SystemClock.elapsedRealtime() - lastClickTime) < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
