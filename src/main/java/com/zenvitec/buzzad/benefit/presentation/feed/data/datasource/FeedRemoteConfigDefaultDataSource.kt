/*
 * Never fails and never touches the network: it returns one unnamed tab with null revenue type,
 * category and CPS category lists and article loading on, which the config repository falls back
 * to when nothing else gives tabs.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import io.reactivex.Single
import javax.inject.Inject

/**
 * The config used while the server gives none: one tab with every ad and the articles.
 */
class FeedRemoteConfigDefaultDataSource @Inject constructor() : FeedRemoteConfigReadOnlyDataSource {
    override fun load(unitId: String): Single<FeedRemoteConfigRecord> = Single.just(
        FeedRemoteConfigRecord(unitId, FeedRemoteConfig(listOf(FeedRemoteConfig.Tab(null, null, null, null, true))))
    )
}
