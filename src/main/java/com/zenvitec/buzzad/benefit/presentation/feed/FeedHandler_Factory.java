/*
 * Builds a FeedHandler in two steps. First its constructor is called with a feed config, a unit
 * manager, an app id and a privacy policy manager. Then seven fields are set through
 * FeedHandler_MembersInjector's static setters. Four of those fields have the same types as the
 * constructor arguments but come from separate injected providers. So FeedHandler receives each of
 * those values twice, and after get() returns the fields hold the injected values. Every one of
 * the eleven providers is resolved once per get() call, and each call builds a new FeedHandler.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.PreloaderUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedHandler_Factory implements Factory<FeedHandler> {
  private final Provider<FeedConfig> feedConfigProvider;

  private final Provider<UnitManager> unitManagerProvider;

  private final Provider<String> appIdProvider;

  private final Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

  /**
   * The injected-prefixed providers feed the field setters, and the unprefixed ones feed the
   * constructor. They are held separately even where they resolve to the same binding.
   */
  private final Provider<FeedConfig> injectedFeedConfigProvider;

  private final Provider<PrivacyPolicyManager> injectedPrivacyPolicyManagerProvider;

  private final Provider<UnitManager> injectedUnitManagerProvider;

  private final Provider<String> injectedAppIdProvider;

  private final Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider;

  private final Provider<TotalRewardUseCase> totalRewardUseCaseProvider;

  private final Provider<PreloaderUseCase> preloaderUseCaseProvider;

  /**
   * Parameters are positional, and several share a type: two String providers and two each for
   * config, unit manager and privacy manager. Swapping two of them would still compile while
   * passing the wrong values.
   */
  public FeedHandler_Factory(Provider<FeedConfig> feedConfigProvider,
      Provider<UnitManager> unitManagerProvider, Provider<String> appIdProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<FeedConfig> injectedFeedConfigProvider,
      Provider<PrivacyPolicyManager> injectedPrivacyPolicyManagerProvider,
      Provider<UnitManager> injectedUnitManagerProvider, Provider<String> injectedAppIdProvider,
      Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider,
      Provider<TotalRewardUseCase> totalRewardUseCaseProvider,
      Provider<PreloaderUseCase> preloaderUseCaseProvider) {
    this.feedConfigProvider = feedConfigProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.appIdProvider = appIdProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.injectedFeedConfigProvider = injectedFeedConfigProvider;
    this.injectedPrivacyPolicyManagerProvider = injectedPrivacyPolicyManagerProvider;
    this.injectedUnitManagerProvider = injectedUnitManagerProvider;
    this.injectedAppIdProvider = injectedAppIdProvider;
    this.feedItemLoaderManagerProvider = feedItemLoaderManagerProvider;
    this.totalRewardUseCaseProvider = totalRewardUseCaseProvider;
    this.preloaderUseCaseProvider = preloaderUseCaseProvider;
  }

  @Override
  public FeedHandler get() {
    // The constructor runs before any setter. If it assigns feedConfig, privacyPolicyManager,
    // unitManager or appId itself, the setter calls below replace those values.
    FeedHandler instance = newInstance(feedConfigProvider.get(), unitManagerProvider.get(), appIdProvider.get(), privacyPolicyManagerProvider.get());
    FeedHandler_MembersInjector.injectFeedConfig(instance, injectedFeedConfigProvider.get());
    FeedHandler_MembersInjector.injectPrivacyPolicyManager(instance, injectedPrivacyPolicyManagerProvider.get());
    FeedHandler_MembersInjector.injectUnitManager(instance, injectedUnitManagerProvider.get());
    // Example: appIdProvider.get() and injectedAppIdProvider.get() each run once, so the app id
    // binding is resolved twice for every FeedHandler built.
    FeedHandler_MembersInjector.injectAppId(instance, injectedAppIdProvider.get());
    // These last three fields are set only after the constructor has returned, so they are not
    // available to code that runs inside it.
    FeedHandler_MembersInjector.injectFeedItemLoaderManager(instance, feedItemLoaderManagerProvider.get());
    FeedHandler_MembersInjector.injectTotalRewardUseCase(instance, totalRewardUseCaseProvider.get());
    FeedHandler_MembersInjector.injectPreloaderUseCase(instance, preloaderUseCaseProvider.get());
    return instance;
  }

  /**
   * Returns a factory that holds all eleven providers. The argument order matches the constructor
   * and must keep the constructor and setter pairs apart.
   */
  public static FeedHandler_Factory create(Provider<FeedConfig> feedConfigProvider,
      Provider<UnitManager> unitManagerProvider, Provider<String> appIdProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<FeedConfig> injectedFeedConfigProvider,
      Provider<PrivacyPolicyManager> injectedPrivacyPolicyManagerProvider,
      Provider<UnitManager> injectedUnitManagerProvider, Provider<String> injectedAppIdProvider,
      Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider,
      Provider<TotalRewardUseCase> totalRewardUseCaseProvider,
      Provider<PreloaderUseCase> preloaderUseCaseProvider) {
    return new FeedHandler_Factory(feedConfigProvider, unitManagerProvider, appIdProvider, privacyPolicyManagerProvider, injectedFeedConfigProvider, injectedPrivacyPolicyManagerProvider, injectedUnitManagerProvider, injectedAppIdProvider, feedItemLoaderManagerProvider, totalRewardUseCaseProvider, preloaderUseCaseProvider);
  }

  /**
   * Calls only the constructor, with no field injection. A FeedHandler built through this method
   * alone has none of the seven fields set by get().
   */
  public static FeedHandler newInstance(FeedConfig feedConfig, UnitManager unitManager,
      String appId, PrivacyPolicyManager privacyPolicyManager) {
    return new FeedHandler(feedConfig, unitManager, appId, privacyPolicyManager);
  }
}
