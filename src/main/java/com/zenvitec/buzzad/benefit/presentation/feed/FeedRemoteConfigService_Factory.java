/*
 * Creates a FeedRemoteConfigService purely by constructor injection from five providers, with no
 * field injection afterwards. get() resolves each provider once and passes the values to
 * newInstance, which only calls the constructor, so every get() builds a new service.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedRemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRemoteConfigService_Factory implements Factory<FeedRemoteConfigService> {
  private final Provider<Context> contextProvider;

  private final Provider<String> appIdProvider;

  /**
   * The app id and the unit id are both String providers, so only their position tells them apart.
   * Swapping them in create, in the constructor or in newInstance would compile but exchange the
   * values.
   */
  private final Provider<String> unitIdProvider;

  private final Provider<FeedRemoteConfigUseCase> feedRemoteConfigUseCaseProvider;

  private final Provider<AuthManager> authManagerProvider;

  public FeedRemoteConfigService_Factory(Provider<Context> contextProvider,
      Provider<String> appIdProvider, Provider<String> unitIdProvider,
      Provider<FeedRemoteConfigUseCase> feedRemoteConfigUseCaseProvider,
      Provider<AuthManager> authManagerProvider) {
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.unitIdProvider = unitIdProvider;
    this.feedRemoteConfigUseCaseProvider = feedRemoteConfigUseCaseProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public FeedRemoteConfigService get() {
    // The arguments are evaluated left to right, so a provider that throws stops construction
    // before the later providers are asked. Any sharing of one service must be arranged outside
    // this class.
    return newInstance(contextProvider.get(), appIdProvider.get(), unitIdProvider.get(), feedRemoteConfigUseCaseProvider.get(), authManagerProvider.get());
  }

  public static FeedRemoteConfigService_Factory create(Provider<Context> contextProvider,
      Provider<String> appIdProvider, Provider<String> unitIdProvider,
      Provider<FeedRemoteConfigUseCase> feedRemoteConfigUseCaseProvider,
      Provider<AuthManager> authManagerProvider) {
    return new FeedRemoteConfigService_Factory(contextProvider, appIdProvider, unitIdProvider, feedRemoteConfigUseCaseProvider, authManagerProvider);
  }

  /**
   * Plain constructor call, usable without any providers when every value is already at hand.
   */
  public static FeedRemoteConfigService newInstance(Context context, String appId, String unitId,
      FeedRemoteConfigUseCase feedRemoteConfigUseCase, AuthManager authManager) {
    return new FeedRemoteConfigService(context, appId, unitId, feedRemoteConfigUseCase, authManager);
  }
}
