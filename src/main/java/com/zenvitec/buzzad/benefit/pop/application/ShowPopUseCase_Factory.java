/*
 * Builds ShowPopUseCase objects for Dagger from eight providers: Android Context, an app id
 * String, feed handler, data store, pop config, custom preview message use case, interval policy
 * and privacy policy use case. get() pulls one value from each provider per call and passes them
 * positionally to newInstance, which calls the constructor. No result is held here, so two get()
 * calls give two distinct use cases.
 */
package com.zenvitec.buzzad.benefit.pop.application;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.policy.PopIntervalPolicy;
import com.zenvitec.buzzad.benefit.pop.preview.domain.CustomPreviewMessageUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPopUseCase_Factory implements Factory<ShowPopUseCase> {
  private final Provider<Context> contextProvider;

  /**
   * The app id arrives as a bare Provider<String> and is told apart from other strings only by its
   * position as the second argument, so a wrong String source would still compile.
   */
  private final Provider<String> appIdProvider;

  private final Provider<FeedHandler> feedHandlerProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<PopConfig> popConfigProvider;

  private final Provider<CustomPreviewMessageUseCase> customPreviewMessageUseCaseProvider;

  private final Provider<PopIntervalPolicy> popIntervalPolicyProvider;

  private final Provider<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider;

  public ShowPopUseCase_Factory(Provider<Context> contextProvider, Provider<String> appIdProvider,
      Provider<FeedHandler> feedHandlerProvider, Provider<DataStore> dataStoreProvider,
      Provider<PopConfig> popConfigProvider,
      Provider<CustomPreviewMessageUseCase> customPreviewMessageUseCaseProvider,
      Provider<PopIntervalPolicy> popIntervalPolicyProvider,
      Provider<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider) {
    // Only stores the providers; none is called here, so a provider that fails is noticed at the
    // first get(), not when the factory is built.
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.feedHandlerProvider = feedHandlerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.popConfigProvider = popConfigProvider;
    this.customPreviewMessageUseCaseProvider = customPreviewMessageUseCaseProvider;
    this.popIntervalPolicyProvider = popIntervalPolicyProvider;
    this.privacyPolicyUseCaseProvider = privacyPolicyUseCaseProvider;
  }

  @Override
  public ShowPopUseCase get() {
    // Eight provider calls happen in a fixed order from context to privacy policy; an exception
    // from any of them stops the chain before the use case is created.
    return newInstance(contextProvider.get(), appIdProvider.get(), feedHandlerProvider.get(), dataStoreProvider.get(), popConfigProvider.get(), customPreviewMessageUseCaseProvider.get(), popIntervalPolicyProvider.get(), privacyPolicyUseCaseProvider.get());
  }

  /**
   * Gives a new factory per call with the same providers.
   */
  public static ShowPopUseCase_Factory create(Provider<Context> contextProvider,
      Provider<String> appIdProvider, Provider<FeedHandler> feedHandlerProvider,
      Provider<DataStore> dataStoreProvider, Provider<PopConfig> popConfigProvider,
      Provider<CustomPreviewMessageUseCase> customPreviewMessageUseCaseProvider,
      Provider<PopIntervalPolicy> popIntervalPolicyProvider,
      Provider<PrivacyPolicyUseCase> privacyPolicyUseCaseProvider) {
    return new ShowPopUseCase_Factory(contextProvider, appIdProvider, feedHandlerProvider, dataStoreProvider, popConfigProvider, customPreviewMessageUseCaseProvider, popIntervalPolicyProvider, privacyPolicyUseCaseProvider);
  }

  /**
   * Arguments are forwarded by position, so this parameter list has to match the ShowPopUseCase
   * constructor order exactly; it is also usable directly when all eight values are already at
   * hand.
   */
  public static ShowPopUseCase newInstance(Context context, String appId, FeedHandler feedHandler,
      DataStore dataStore, PopConfig popConfig,
      CustomPreviewMessageUseCase customPreviewMessageUseCase,
      PopIntervalPolicy popIntervalPolicy, PrivacyPolicyUseCase privacyPolicyUseCase) {
    return new ShowPopUseCase(context, appId, feedHandler, dataStore, popConfig, customPreviewMessageUseCase, popIntervalPolicy, privacyPolicyUseCase);
  }
}
