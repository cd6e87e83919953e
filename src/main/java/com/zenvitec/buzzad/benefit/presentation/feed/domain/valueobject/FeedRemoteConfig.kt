/*
 * Holds per-tab lists that are indexed by tab position; DefaultFeedTabFragment falls back to an
 * unfiltered request with articles, or to no filters, when its index is past the end of a list.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject

import com.zenvitec.buzzad.benefit.presentation.feed.filter.FeedFilter

/**
 * The feed's tabs as the server configures them; each tab loads with its own request and shows
 * its filters.
 */
class FeedRemoteConfig(
    val tabNames: List<String>,
    val allRequestData: List<FeedRequestData>,
    val tabFilters: List<List<FeedFilter>> = emptyList()
)

class FeedRequestData(
    val revenueTypes: Array<String>?,
    val categories: Array<String>?,
    val cpsCategories: Array<String>?,
    val shouldLoadArticle: Boolean
)
