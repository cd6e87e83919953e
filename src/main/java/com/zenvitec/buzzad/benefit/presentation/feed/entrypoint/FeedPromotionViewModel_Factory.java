/*
 * Builds FeedPromotionViewModel objects for Dagger from feed configuration, an AuthManager and a
 * BaseRewardUseCase. create and the constructor only store the three providers. get reads each of
 * them and hands the values to newInstance, which runs the view model constructor. newInstance can
 * also be called directly when the caller already holds the three dependencies.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint;

import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedPromotionViewModel_Factory implements Factory<FeedPromotionViewModel> {
  private final Provider<FeedConfig> configProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BaseRewardUseCase> rewardUseCaseProvider;

  public FeedPromotionViewModel_Factory(Provider<FeedConfig> configProvider,
      Provider<AuthManager> authManagerProvider, Provider<BaseRewardUseCase> rewardUseCaseProvider) {
    this.configProvider = configProvider;
    this.authManagerProvider = authManagerProvider;
    this.rewardUseCaseProvider = rewardUseCaseProvider;
  }

  public static FeedPromotionViewModel_Factory create(Provider<FeedConfig> configProvider,
      Provider<AuthManager> authManagerProvider, Provider<BaseRewardUseCase> rewardUseCaseProvider) {
    return new FeedPromotionViewModel_Factory(configProvider, authManagerProvider, rewardUseCaseProvider);
  }

  public static FeedPromotionViewModel newInstance(FeedConfig config, AuthManager authManager,
      BaseRewardUseCase baseRewardUseCase) {
    return new FeedPromotionViewModel(config, authManager, baseRewardUseCase);
  }

  @Override
  public FeedPromotionViewModel get() {
    // Every call constructs a separate view model; whether the dependencies are shared depends on
    // what the providers return.
    return newInstance(configProvider.get(), authManagerProvider.get(), rewardUseCaseProvider.get());
  }
}
