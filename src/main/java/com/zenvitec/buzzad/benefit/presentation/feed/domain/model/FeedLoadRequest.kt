package com.zenvitec.buzzad.benefit.presentation.feed.domain.model

/**
 * One load of the feed: [refresh] starts from the first page; null filters take every item.
 */
class FeedLoadRequest(
    val refresh: Boolean,
    val revenueTypes: Array<out String>?,
    val categories: Array<out String>?,
    val cpsCategories: Array<out String>?,
    val loadArticle: Boolean
)
