/*
 * Creates a FeedViewModelFactory by constructor injection from nine providers. The providers are
 * stored at construction, or through the static create method. Each get() resolves all nine once,
 * left to right, and passes the values to newInstance, which calls the constructor and returns a
 * new FeedViewModelFactory. No field injection follows, so the constructor receives everything the
 * object gets from here.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedViewModelFactory_Factory implements Factory<FeedViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<FeedConfig> feedConfigProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider;

  private final Provider<PointManager> pointManagerProvider;

  /**
   * This provider has a BaseRewardUseCase type, and its value reaches the constructor's
   * rewardUseCase parameter.
   */
  private final Provider<BaseRewardUseCase> rewardUseCaseProvider;

  private final Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider;

  private final Provider<TotalRewardUseCase> totalRewardUseCaseProvider;

  /**
   * The remote config service is resolved on every get(), so if the binding is unscoped, each new
   * view model factory may receive a different service instance.
   */
  private final Provider<FeedRemoteConfigService> feedRemoteConfigServiceProvider;

  /**
   * The nine parameters are stored in the same order that get() and newInstance use. Adding a
   * dependency means updating the constructor, create, get and newInstance together.
   */
  public FeedViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<FeedConfig> feedConfigProvider, Provider<AuthManager> authManagerProvider,
      Provider<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider,
      Provider<PointManager> pointManagerProvider,
      Provider<BaseRewardUseCase> rewardUseCaseProvider,
      Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider,
      Provider<TotalRewardUseCase> totalRewardUseCaseProvider,
      Provider<FeedRemoteConfigService> feedRemoteConfigServiceProvider) {
    this.contextProvider = contextProvider;
    this.feedConfigProvider = feedConfigProvider;
    this.authManagerProvider = authManagerProvider;
    this.privacyPolicyUseCaseProvider = privacyPolicyUseCaseProvider;
    this.pointManagerProvider = pointManagerProvider;
    this.rewardUseCaseProvider = rewardUseCaseProvider;
    this.feedItemLoaderManagerProvider = feedItemLoaderManagerProvider;
    this.totalRewardUseCaseProvider = totalRewardUseCaseProvider;
    this.feedRemoteConfigServiceProvider = feedRemoteConfigServiceProvider;
  }

  @Override
  public FeedViewModelFactory get() {
    // All nine get() calls finish before the constructor runs. If any provider throws, no
    // FeedViewModelFactory is created and later providers are not asked.
    return newInstance(contextProvider.get(), feedConfigProvider.get(), authManagerProvider.get(), privacyPolicyUseCaseProvider.get(), pointManagerProvider.get(), rewardUseCaseProvider.get(), feedItemLoaderManagerProvider.get(), totalRewardUseCaseProvider.get(), feedRemoteConfigServiceProvider.get());
  }

  public static FeedViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<FeedConfig> feedConfigProvider, Provider<AuthManager> authManagerProvider,
      Provider<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider,
      Provider<PointManager> pointManagerProvider,
      Provider<BaseRewardUseCase> rewardUseCaseProvider,
      Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider,
      Provider<TotalRewardUseCase> totalRewardUseCaseProvider,
      Provider<FeedRemoteConfigService> feedRemoteConfigServiceProvider) {
    return new FeedViewModelFactory_Factory(contextProvider, feedConfigProvider, authManagerProvider, privacyPolicyUseCaseProvider, pointManagerProvider, rewardUseCaseProvider, feedItemLoaderManagerProvider, totalRewardUseCaseProvider, feedRemoteConfigServiceProvider);
  }

  /**
   * The parameter order matches the FeedViewModelFactory constructor. This method can build one
   * directly from values already held, bypassing the providers.
   */
  public static FeedViewModelFactory newInstance(Context context, FeedConfig feedConfig,
      AuthManager authManager, PrivacyPolicyUseCase privacyPolicyUseCase,
      PointManager pointManager, BaseRewardUseCase rewardUseCase,
      FeedItemLoaderManager feedItemLoaderManager, TotalRewardUseCase totalRewardUseCase,
      FeedRemoteConfigService feedRemoteConfigService) {
    return new FeedViewModelFactory(context, feedConfig, authManager, privacyPolicyUseCase, pointManager, rewardUseCase, feedItemLoaderManager, totalRewardUseCase, feedRemoteConfigService);
  }
}
