/*
 * Narrows a feed list in up to four passes. It drops articles when loading them is off, and CPS
 * ads when EXCPS is requested without CPS. It drops ad holders whose revenue type isn't listed,
 * and CPS ads whose product category isn't listed. A null or empty revenue type array keeps every
 * ad type, and a null or empty category array keeps every CPS ad.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.service.filter

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

/**
 * Filters [FeedListItem] list based on the given parameters.
 */

internal class FeedItemMainFilter(
    private val revenueTypes: Array<String>?,
    private val cpsCategories: Array<String>?,
    private val loadArticles: Boolean,
) : FeedItemFilter {

    override fun filter(list: List<FeedListItem>): List<FeedListItem> {
        var filteredList: List<FeedListItem> = list

        if (!loadArticles) {
            filteredList = filteredList.filter { it !is FeedListItem.Article }
        }

        val revenueTypesEdited = revenueTypes?.toMutableSet() ?: mutableSetOf()
        // With null revenue types this is true, with [EXCPS] alone it is false, and with [EXCPS,
        // CPS] it is true.
        val shouldKeepCPS = revenueTypesEdited.isEmpty() || revenueTypesEdited.contains(AdRevenueType.CPS.value)

        if (revenueTypesEdited.isNotEmpty()) {
            if (revenueTypesEdited.contains(AdRevenueType.EXCPS.value)) {
                if (!shouldKeepCPS) {
                    filteredList = filteredList.filter { it !is FeedListItem.CpsAd }
                }
                // EXCPS and CPS are removed so the revenue pass ignores them; [EXCPS, CPS] leaves
                // an empty set, so that pass is skipped.
                revenueTypesEdited.remove(AdRevenueType.EXCPS.value)
                revenueTypesEdited.remove(AdRevenueType.CPS.value)
            }

            if (revenueTypesEdited.isNotEmpty()) {
                filteredList = filteredList.filter { feedListItem ->
                    !(feedListItem is FeedListItem.AdHolder && !revenueTypesEdited.contains(feedListItem.ad.revenueType))
                }
            }
        }

        if (shouldKeepCPS && !cpsCategories.isNullOrEmpty()) {
            filteredList =
                filteredList.filter { feedListItem ->
                    if (feedListItem is FeedListItem.CpsAd) {
                        // A CPS ad without a product yields a null category, which the array can't
                        // contain, so that ad is dropped.
                        cpsCategories.contains(feedListItem.ad.product?.category)
                    } else {
                        true
                    }
                }
        }
        return filteredList
    }
}
