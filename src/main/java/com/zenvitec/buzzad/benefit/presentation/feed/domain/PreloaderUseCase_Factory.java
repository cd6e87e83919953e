/*
 * Builds PreloaderUseCase objects for Dagger from four dependencies: feed configuration, privacy
 * policy manager, remote config service and item loader manager. The factory keeps only providers,
 * so creating it through create or the constructor reads no dependency. Dependencies are read only
 * when get runs. get reads all four providers and forwards them to newInstance, which also serves
 * code that already holds the four objects. The four provider fields are set once and never
 * reassigned.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreloaderUseCase_Factory implements Factory<PreloaderUseCase> {
  /**
   * Providers are stored, not their values, so each get can receive whatever the provider hands
   * out at that moment.
   */
  private final Provider<FeedConfig> configProvider;

  private final Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

  private final Provider<FeedRemoteConfigService> remoteConfigServiceProvider;

  private final Provider<FeedItemLoaderManager> itemLoaderManagerProvider;

  public PreloaderUseCase_Factory(Provider<FeedConfig> configProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<FeedRemoteConfigService> remoteConfigServiceProvider,
      Provider<FeedItemLoaderManager> itemLoaderManagerProvider) {
    this.configProvider = configProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.itemLoaderManagerProvider = itemLoaderManagerProvider;
  }

  public static PreloaderUseCase_Factory create(Provider<FeedConfig> configProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<FeedRemoteConfigService> remoteConfigServiceProvider,
      Provider<FeedItemLoaderManager> itemLoaderManagerProvider) {
    return new PreloaderUseCase_Factory(configProvider, privacyPolicyManagerProvider, remoteConfigServiceProvider, itemLoaderManagerProvider);
  }

  public static PreloaderUseCase newInstance(FeedConfig config,
      PrivacyPolicyManager privacyPolicyManager, FeedRemoteConfigService remoteConfigService,
      FeedItemLoaderManager itemLoaderManager) {
    // Argument order must match the PreloaderUseCase constructor; the four types are distinct, so
    // a swap would not compile.
    return new PreloaderUseCase(config, privacyPolicyManager, remoteConfigService, itemLoaderManager);
  }

  @Override
  public PreloaderUseCase get() {
    // Each call reads every provider once, in constructor order, and returns a newly constructed
    // use case.
    return newInstance(configProvider.get(), privacyPolicyManagerProvider.get(), remoteConfigServiceProvider.get(), itemLoaderManagerProvider.get());
  }
}
