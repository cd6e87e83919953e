package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.buzzad.benefit.presentation.feed.filter.FeedFilter

/**
 * The feed config of a unit as the server sends it and the cache keeps it.
 */
data class FeedRemoteConfig(
    @SerializedName("tabs")
    val tabs: List<Tab>?
) {
    data class Tab(
        @SerializedName("name") val name: String?,
        @SerializedName("revenue_types") val revenueTypes: List<String>?,
        @SerializedName("categories") val categories: List<String>?,
        @SerializedName("cps_categories") val cpsCategories: List<String>?,
        @SerializedName("load_article") val loadArticle: Boolean? = true, // Gson leaves a missing one null
        @SerializedName("filters") val filters: List<FeedFilter>? = null
    )
}
