/*
 * Adds saving to the read source; the config repository writes every record it returns and ignores
 * errors from save.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import io.reactivex.Completable

interface FeedRemoteConfigWritableDataSource : FeedRemoteConfigReadOnlyDataSource {
    fun save(unitId: String, configRecord: FeedRemoteConfigRecord): Completable
}
