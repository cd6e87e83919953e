package com.zenvitec.buzzad.benefit.presentation.feed.data.repository

import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigReadOnlyDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigWritableDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedRemoteConfigRepository
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.dagger.base.qualifier.Local
import com.zenvitec.dagger.base.qualifier.Remote
import com.zenvitec.dagger.base.qualifier.UnitId
import io.reactivex.Single
import javax.inject.Inject

/**
 * The cached config while it is fresh, else the server's (kept in the cache); when the server
 * fails, the stale cached one or the default, kept for a short while before the next try.
 */
class FeedRemoteConfigRepositoryImpl @Inject constructor(
    @UnitId private val unitId: String,
    private val cacheDataSource: FeedRemoteConfigWritableDataSource,
    @Local private val defaultDataSource: FeedRemoteConfigReadOnlyDataSource,
    @Remote private val remoteDataSource: FeedRemoteConfigReadOnlyDataSource
) : FeedRemoteConfigRepository {

    override fun load(): Single<FeedRemoteConfig> =
        cacheDataSource.load(unitId)
            .onErrorReturn { FeedRemoteConfigRecord(unitId, null) }
            .flatMap { cached ->
                when {
                    !cached.isOutdated() && cached.hasTooLongLifespan() -> keep(cached.resetExpiresAtOnLongLifespan())
                    !cached.isOutdated() -> Single.just(cached)
                    else -> remoteDataSource.load(unitId)
                        .flatMap { keep(fresh(it)) }
                        .onErrorResumeNext {
                            if (cached.config != null) keep(cached.resetExpiresAtOnOutdated())
                            else defaultDataSource.load(unitId).flatMap { keep(it.resetExpiresAtOnError()) }
                        }
                }
            }
            .flatMap { record ->
                if (record.config?.tabs.isNullOrEmpty()) defaultDataSource.load(unitId) else Single.just(record)
            }
            .map { toDomain(it) }

    private fun fresh(record: FeedRemoteConfigRecord): FeedRemoteConfigRecord = when {
        record.hasTooLongLifespan() -> record.resetExpiresAtOnLongLifespan()
        record.isOutdated() -> record.resetExpiresAtOnOutdated()
        else -> record
    }

    private fun keep(record: FeedRemoteConfigRecord): Single<FeedRemoteConfigRecord> =
        cacheDataSource.save(unitId, record).onErrorComplete().andThen(Single.just(record))

    private fun toDomain(record: FeedRemoteConfigRecord): FeedRemoteConfig {
        val tabs = record.config?.tabs.orEmpty()
        return FeedRemoteConfig(
            tabs.map { it.name.orEmpty() },
            tabs.map {
                FeedRequestData(
                    it.revenueTypes?.toTypedArray(),
                    it.categories?.toTypedArray(),
                    it.cpsCategories?.toTypedArray(),
                    it.loadArticle ?: true
                )
            },
            tabs.map { it.filters.orEmpty() }
        )
    }
}
