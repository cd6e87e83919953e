/*
 * fetchItems takes a page from the remote source and reads the whole cache with no filters. It
 * saves only the page items whose key the cache lacks, then swaps in cached objects and filters by
 * revenue type, CPS category and article flag. loadCache reads the cache alone with the request's
 * filters, and reset clears the paging state of both sources.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.repository

import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedItemDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.service.FeedItemFilterService
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository
import io.reactivex.Single

/**
 * Pages come from the remote source and are kept in the cache (an item once only, so tabs that
 * load the same ads share them); each answer holds the page's items that pass the request's filters,
 * as the cached objects where an item is already cached (the objects the total reward counts).
 */
class FeedItemRepositoryImpl(
    private val cacheDataSource: FeedItemDataSource,
    private val remoteDataSource: FeedItemDataSource
) : FeedItemRepository {
    private val filterService = FeedItemFilterService()

    override fun fetchItems(request: FeedLoadRequest): Single<List<FeedListItem>> =
        remoteDataSource.load(
            request.refresh,
            request.revenueTypes.toArray(),
            request.categories.toArray(),
            request.cpsCategories.toArray(),
            request.loadArticle
        ).map { page ->
            val kept = cacheDataSource.load(false, emptyArray(), emptyArray(), emptyArray(), true)
                .blockingGet().associateBy { it.key }
            cacheDataSource.save(page.filter { it.key !in kept })
            // For example, page [A, B] with A already cached saves only B and returns [cached A,
            // B] before filtering. Categories are not passed to the filter.
            filterService.filter(page.map { kept[it.key] ?: it }, request.revenueTypes.toArray(), request.cpsCategories.toArray(), request.loadArticle)
        }

    override fun loadCache(request: FeedLoadRequest): Single<List<FeedListItem>> =
        cacheDataSource.load(
            false,
            request.revenueTypes.toArray(),
            request.categories.toArray(),
            request.cpsCategories.toArray(),
            request.loadArticle
        )

    override fun reset() {
        cacheDataSource.reset()
        remoteDataSource.reset()
    }

    /**
     * A null array becomes an empty one, so callers may leave any request filter unset.
     */
    private fun Array<out String>?.toArray(): Array<String> = this?.map { it }?.toTypedArray() ?: emptyArray()
}
