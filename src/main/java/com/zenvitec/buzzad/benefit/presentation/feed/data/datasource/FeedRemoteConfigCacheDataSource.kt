/*
 * Reads and writes the feed remote config record for each unit ID in a DataStore. The key is a
 * fixed prefix plus the unit ID. Both methods wrap the work in Rx create blocks, so the store is
 * touched only on subscription and again on each further subscription. load fails when no record
 * is stored, and save fails for an outdated record or a write the store reports as failed.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitScope
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.dagger.base.qualifier.UnitId
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

@BuzzAdBenefitScope
class FeedRemoteConfigCacheDataSource @Inject constructor(
    private val dataStore: DataStore
) : FeedRemoteConfigWritableDataSource {

    override fun load(@UnitId unitId: String): Single<FeedRemoteConfigRecord> {
        return Single.create<FeedRemoteConfigRecord> { emitter ->
            val record = dataStore.get(getKey(unitId), FeedRemoteConfigRecord::class.java)
            if (record == null) {
                // A missing record is reported as an error rather than an empty result, so
                // subscribers must handle onError to treat the no-config case.
                emitter.onError(Throwable("There is no config for the unit ID"))
                return@create
            }

            emitter.onSuccess(record)
        }
    }

    override fun save(@UnitId unitId: String, configRecord: FeedRemoteConfigRecord): Completable {
        return Completable.create { emitter ->
            if (configRecord.isOutdated()) {
                emitter.onError(Throwable("The configRecord is outdated"))
                return@create
            }


            // The store's boolean result decides the outcome: true completes the Completable, and
            // false turns into an error.
            if (dataStore.set(getKey(unitId), configRecord)) {
                emitter.onComplete()
            } else {
                emitter.onError(Throwable("It is failed to save the configRecord"))
            }
        }
    }

    /**
     * For example, unit ID "42" gives KEY_PREFIX followed by "42", so each unit has its own entry.
     */
    private fun getKey(@UnitId unitId: String) = KEY_PREFIX + unitId

    companion object {
        private const val KEY_PREFIX = "com.zenvitec.buzzad.benefit.feed.FEED_REMOTE_CONFIG_"
    }
}
