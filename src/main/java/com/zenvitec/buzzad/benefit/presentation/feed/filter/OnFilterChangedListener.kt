/*
 * A single-method callback, so Kotlin callers can pass a lambda.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.filter

/**
 * Told when the picked filter of a [FeedFilterLayout] changes; null when none is picked.
 */
fun interface OnFilterChangedListener {
    fun onFilterChanged(feedFilter: FeedFilter?)
}
