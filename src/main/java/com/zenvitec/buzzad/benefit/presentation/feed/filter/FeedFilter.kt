package com.zenvitec.buzzad.benefit.presentation.feed.filter

/**
 * Represents a filter that can be applied to a feed.
 *
 * @property type The filter type.
 * @property displayText The text shown for the filter.
 */
data class FeedFilter(
    val type: String,
    val displayText: String,
)
