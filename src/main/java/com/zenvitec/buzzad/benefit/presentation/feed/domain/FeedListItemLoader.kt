/*
 * Wraps a FeedItemRepository so callers pass the five feed filter values as plain arguments: each
 * call logs them, packs them into a FeedLoadRequest and hands it to the repository. fetch returns
 * the repository's Single for a fresh load. loadCache blocks for the cached list and turns any
 * failure into an empty list; hasFeedItems and the no-argument overload build on it. reset goes
 * straight through to the repository.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository
import com.zenvitec.lib.BuzzLog

import io.reactivex.Single

class FeedListItemLoader(
        private val feedItemRepository: FeedItemRepository
) {
    /**
     * Nothing is loaded until the returned Single is subscribed, but the log line is written at
     * call time; a null array shows as null in it.
     */
    fun fetch(
            refresh: Boolean,
            revenueTypes: Array<out String>?,
            categories: Array<out String>?,
            cpsCategories: Array<out String>?,
            loadArticle: Boolean
    ): Single<List<FeedListItem>> {
        BuzzLog.d(
                TAG,
                "fetch(" +
                        "refresh=$refresh, " +
                        "revenueTypes=${revenueTypes?.joinToString(",")}, " +
                        "categories=${categories?.joinToString(",")}, " +
                        "cpsCategories=${cpsCategories?.joinToString(",")}, " +
                        "loadArticle=$loadArticle" +
                        ")"
        )
        return feedItemRepository.fetchItems(
                FeedLoadRequest(
                        refresh,
                        revenueTypes,
                        categories,
                        cpsCategories,
                        loadArticle
                ))
    }

    /**
     * Blocks the calling thread for a cache read with no filters and articles on, and a failed
     * read counts as having no items.
     */
    fun hasFeedItems(): Boolean = loadCache().isNotEmpty()

    fun loadCache(
            refresh: Boolean,
            revenueTypes: Array<out String>?,
            categories: Array<out String>?,
            cpsCategories: Array<out String>?,
            loadArticle: Boolean
    ): List<FeedListItem> {
        BuzzLog.d(
                TAG,
                "loadCache(" +
                        "refresh=$refresh, " +
                        "revenueTypes=${revenueTypes?.joinToString(",")}, " +
                        "categories=${categories?.joinToString(",")}, " +
                        "cpsCategories=${cpsCategories?.joinToString(",")}, " +
                        "loadArticle=$loadArticle" +
                        ")"
        )
        // blockingGet waits on the calling thread and rethrows the Single's error, so runCatching
        // is what turns a failed read into an empty list instead of an exception.
        return kotlin.runCatching {
            feedItemRepository.loadCache(
                    FeedLoadRequest(
                            refresh,
                            revenueTypes,
                            categories,
                            cpsCategories,
                            loadArticle
                    )).blockingGet()
        }.getOrElse {
            BuzzLog.w(TAG, "Unable to load cache")
            emptyList()
        }
    }

    fun reset() {
        feedItemRepository.reset()
    }

    /**
     * These fixed arguments mean refresh off, no revenue type, category or CPS filters, and
     * articles loaded.
     */
    fun loadCache(): List<FeedListItem> = loadCache(false, null, null, null, true)

    companion object {
        private const val TAG = "FeedListItemLoader"
    }
}
