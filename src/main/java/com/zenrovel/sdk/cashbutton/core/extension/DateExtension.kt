/*
 * Formats a past DateTime as a relative label for a feed.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import org.joda.time.DateTime
import org.joda.time.Minutes

/** How long ago, as a feed shows it: minutes or hours within a day, else the date. */
internal fun DateTime.toFeedTime(): String {
    // The minute count is truncated, so 59 seconds counts as 0, and a future time gives a negative
    // count.
    val minutes = Minutes.minutesBetween(this, DateTime.now()).minutes
    return when {
        // Zero or negative minutes, including future times, fall into this first case.
        minutes < 1 -> "방금 전"
        minutes < 60 -> "${minutes}분 전"
        // Hours are rounded down, so 150 minutes gives 150 / 60 = 2; from 1440 minutes on, the
        // date is shown instead.
        minutes < 24 * 60 -> "${minutes / 60}시간 전"
        else -> toString("yyyy.MM.dd")
    }
}
