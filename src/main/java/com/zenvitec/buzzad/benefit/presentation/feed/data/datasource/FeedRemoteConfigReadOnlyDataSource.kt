/*
 * Each call loads one unit's config record; the default, remote and cache sources all answer this
 * call.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import io.reactivex.Single

interface FeedRemoteConfigReadOnlyDataSource {
    fun load(unitId: String): Single<FeedRemoteConfigRecord>
}
