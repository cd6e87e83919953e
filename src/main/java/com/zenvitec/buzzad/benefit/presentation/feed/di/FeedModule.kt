/*
 * Wires the feed's remote config repository and its three data sources. It also supplies the
 * loader manager, the total reward use case, the privacy manager and the event tracker. The two
 * read-only config sources share one type and are told apart only by the Local and Remote
 * qualifiers, so each injection site must carry the matching qualifier.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di

import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitScope
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigCacheDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigDefaultDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigReadOnlyDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigRemoteDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigWritableDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.repository.FeedRemoteConfigRepositoryImpl
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedRemoteConfigRepository
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase
import com.zenvitec.dagger.base.qualifier.Local
import com.zenvitec.dagger.base.qualifier.Remote
import com.zenvitec.dagger.base.qualifier.UnitId
import dagger.Binds
import dagger.Provides

@dagger.Module
abstract class FeedModule {
    @Binds
    abstract fun bindsFeedRemoteConfigRepository(feedRemoteConfigRepositoryImpl: FeedRemoteConfigRepositoryImpl): FeedRemoteConfigRepository

    /**
     * Left unqualified because it is the only writable source binding; the Local qualifier marks
     * the default source, not this cache.
     */
    @Binds
    abstract fun bindsFeedRemoteConfigLocalDataSource(feedRemoteConfigCacheDataSource: FeedRemoteConfigCacheDataSource): FeedRemoteConfigWritableDataSource

    @Binds
    @Local
    abstract fun bindsFeedRemoteConfigDefaultDataSource(feedRemoteConfigDefaultDataSource: FeedRemoteConfigDefaultDataSource): FeedRemoteConfigReadOnlyDataSource

    @Binds
    @Remote
    abstract fun bindsFeedRemoteConfigRemoteDataSource(feedRemoteConfigRemoteDataSource: FeedRemoteConfigRemoteDataSource): FeedRemoteConfigReadOnlyDataSource

    companion object {
        /**
         * Scoped, so the graph calls getInstance once per component and reuses the result.
         */
        @BuzzAdBenefitScope
        @Provides
        fun providesFeedItemLoaderManager(
            unitManager: UnitManager,
        ): FeedItemLoaderManager = FeedItemLoaderManager.getInstance(unitManager)

        /**
         * Unscoped, so each injection asks the loader manager again for the use case that matches
         * the bound FeedConfig.
         */
        @Provides
        fun providesTotalRewardUseCase(
            feedConfig: FeedConfig,
            feedItemLoaderManager: FeedItemLoaderManager,
        ): TotalRewardUseCase = feedItemLoaderManager.getTotalRewardUseCase(feedConfig)

        @Provides
        fun providePrivacyPolicyManager(privacyPolicyUseCase: PrivacyPolicyUseCase): PrivacyPolicyManager =
            PrivacyPolicyManager(privacyPolicyUseCase)

        /**
         * Unscoped, so each injection gets a new tracker bound to this component's unit id.
         */
        @Provides
        fun provideFeedEventTracker(@UnitId unitId: String): FeedEventTracker =
            FeedEventTracker(unitId = unitId)
    }
}
