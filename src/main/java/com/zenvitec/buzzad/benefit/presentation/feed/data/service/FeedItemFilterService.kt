/*
 * Runs a feed list through two filters in a fixed order, each taking the previous one's output.
 * The main filter drops items by article flag, revenue type and CPS category. The left-trim filter
 * then removes any articles that end up at the front, including ones exposed by the main filter's
 * removals.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.service

import com.zenvitec.buzzad.benefit.presentation.feed.data.service.filter.FeedItemArticleLTrimFilter
import com.zenvitec.buzzad.benefit.presentation.feed.data.service.filter.FeedItemFilter
import com.zenvitec.buzzad.benefit.presentation.feed.data.service.filter.FeedItemMainFilter
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

class FeedItemFilterService {
    fun filter(
        list: List<FeedListItem>,
        revenueTypes: Array<String>?,
        cpsCategories: Array<String>?,
        loadArticles: Boolean,
    ): List<FeedListItem> = list
        .applyFilter(
            FeedItemMainFilter(
                revenueTypes = revenueTypes,
                cpsCategories = cpsCategories,
                loadArticles = loadArticles,
            ),
        )
        // Drop the articles at the head of the list
        .applyFilter(FeedItemArticleLTrimFilter())

}

/**
 * Lets filters chain left to right, with each one receiving the list the previous one returned.
 */
private fun List<FeedListItem>.applyFilter(filter: FeedItemFilter): List<FeedListItem> =
    filter.filter(this)
