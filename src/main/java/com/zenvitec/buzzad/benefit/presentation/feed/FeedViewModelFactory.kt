/*
 * Creates the two feed view models from dependencies injected once into the factory. FeedViewModel
 * is given the config, the remote config service, the reward use cases, the user profile and the
 * point manager. FeedAdViewModel is given ad loaders built fresh on each call, plus the list item
 * loader cached for this factory's config. Both view models receive the same totalRewardUseCase
 * and feedRemoteConfigService instances.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.adnadloader.SdkBannerProviderFactory
import com.zenvitec.adnadloader.SdkRendererFactory
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.point.PointManager
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedBannerProviderLoader
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedSdkAdsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase
import javax.inject.Inject

class FeedViewModelFactory @Inject constructor(
    private val context: Context,
    private val feedConfig: FeedConfig,
    private val authManager: AuthManager,
    private val privacyPolicyUseCase: PrivacyPolicyUseCase,
    private val pointManager: PointManager?,
    private val baseRewardUseCase: BaseRewardUseCase,
    private val feedItemLoaderManager: FeedItemLoaderManager,
    private val totalRewardUseCase: TotalRewardUseCase,
    private val feedRemoteConfigService: FeedRemoteConfigService,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            modelClass.isAssignableFrom(FeedViewModel::class.java) -> {
                return FeedViewModel(
                    feedConfig,
                    feedRemoteConfigService,
                    baseRewardUseCase,
                    authManager.getUserProfile(),
                    pointManager,
                    totalRewardUseCase
                ) as T
            }

            modelClass.isAssignableFrom(FeedAdViewModel::class.java) -> {
                return FeedAdViewModel(
                    context,
                    privacyPolicyUseCase,
                    FeedSdkAdsLoader(SdkRendererFactory(context)),
                    FeedBannerProviderLoader(SdkBannerProviderFactory()),
                    feedItemLoaderManager.getFeedListItemLoader(feedConfig),
                    totalRewardUseCase,
                    feedRemoteConfigService
                ) as T
            }
        }

        // Reached for any class that is neither a FeedViewModel nor a FeedAdViewModel, nor a
        // supertype of either.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
