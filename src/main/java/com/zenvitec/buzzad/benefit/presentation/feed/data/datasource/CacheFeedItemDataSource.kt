/*
 * Keeps feed items in memory and serves them back filtered. save appends to the list, reset clears
 * it, and load wraps the filtered result in an already-completed Single. Items accumulate across
 * saves until a refresh load or reset clears them.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.presentation.feed.data.service.FeedItemFilterService
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import io.reactivex.Single

class CacheFeedItemDataSource : FeedItemDataSource {
    private val cachedItems = mutableListOf<FeedListItem>()
    private val filterService = FeedItemFilterService()

    override fun load(
        refresh: Boolean,
        revenueTypes: Array<String>,
        categories: Array<String>,
        cpsCategories: Array<String>,
        loadArticles: Boolean
    ): Single<List<FeedListItem>> {
        // A refresh clears the cache before filtering, so a refresh load filters an empty list.
        if (refresh) {
            reset()
        }
        return Single.just(filterService.filter(cachedItems, revenueTypes, cpsCategories, loadArticles))
    }

    override fun reset() {
        cachedItems.clear()
    }

    override fun save(feedListItems: List<FeedListItem>) {
        // Items are appended with no de-duplication, so saving the same items twice keeps both
        // copies.
        cachedItems.addAll(feedListItems)
    }
}
