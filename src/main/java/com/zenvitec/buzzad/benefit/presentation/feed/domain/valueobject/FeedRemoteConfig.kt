package com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject

/**
 * The feed's tabs as the server configures them; each tab loads with its own request.
 */
class FeedRemoteConfig(val tabNames: List<String>, val allRequestData: List<FeedRequestData>)

class FeedRequestData(
    val revenueTypes: Array<String>?,
    val categories: Array<String>?,
    val cpsCategories: Array<String>?,
    val shouldLoadArticle: Boolean
)
