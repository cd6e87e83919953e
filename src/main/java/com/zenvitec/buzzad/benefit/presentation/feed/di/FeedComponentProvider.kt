/*
 * Supplies feed components by config or by unit id; the unit id lookup may return null.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig

internal interface FeedComponentProvider {
    fun getFeedComponent(feedConfig: FeedConfig): FeedComponent
    fun getFeedComponent(unitId: String): FeedComponent?
}
