/*
 * Contract for the feed's item store: fetchItems pulls a page from the server and keeps it, and
 * loadCache answers from the kept items without a fetch.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain.repository

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest
import io.reactivex.Single

interface FeedItemRepository {
    /** Loads the request's next page (the first on refresh) from the server and keeps it. */
    fun fetchItems(request: FeedLoadRequest): Single<List<FeedListItem>>

    /** The kept items that pass the request's filters. */
    fun loadCache(request: FeedLoadRequest): Single<List<FeedListItem>>

    fun reset()
}
