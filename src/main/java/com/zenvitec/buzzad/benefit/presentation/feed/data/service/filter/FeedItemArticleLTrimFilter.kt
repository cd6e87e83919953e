/*
 * Removes only the leading run of Article items, so a list made only of articles becomes empty.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.service.filter

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

internal class FeedItemArticleLTrimFilter : FeedItemFilter {
    override fun filter(list: List<FeedListItem>): List<FeedListItem> {
        return list.dropWhile { it is FeedListItem.Article }
    }
}
