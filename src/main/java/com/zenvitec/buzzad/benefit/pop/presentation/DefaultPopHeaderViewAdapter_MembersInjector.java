/*
 * Assigns a DefaultPopHeaderViewAdapter's popConfig and popRemoteConfig fields from the two
 * providers it holds. injectMembers calls each provider's get once per call and sets popConfig
 * before popRemoteConfig. The static inject methods set a single field when a caller already has
 * the value. create and the constructor are equivalent ways to build the injector.
 */
package com.zenvitec.buzzad.benefit.pop.presentation;

import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.util.PopRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultPopHeaderViewAdapter_MembersInjector implements MembersInjector<DefaultPopHeaderViewAdapter> {
  private final Provider<PopConfig> popConfigProvider;

  private final Provider<PopRemoteConfig> popRemoteConfigProvider;

  public DefaultPopHeaderViewAdapter_MembersInjector(Provider<PopConfig> popConfigProvider,
      Provider<PopRemoteConfig> popRemoteConfigProvider) {
    this.popConfigProvider = popConfigProvider;
    this.popRemoteConfigProvider = popRemoteConfigProvider;
  }

  public static MembersInjector<DefaultPopHeaderViewAdapter> create(
      Provider<PopConfig> popConfigProvider, Provider<PopRemoteConfig> popRemoteConfigProvider) {
    return new DefaultPopHeaderViewAdapter_MembersInjector(popConfigProvider, popRemoteConfigProvider);
  }

  @Override
  public void injectMembers(DefaultPopHeaderViewAdapter instance) {
    // Until this runs, both fields hold Java's default null, so any reads in the adapter depend on
    // injection happening first.
    injectPopConfig(instance, popConfigProvider.get());
    injectPopRemoteConfig(instance, popRemoteConfigProvider.get());
  }

  public static void injectPopConfig(DefaultPopHeaderViewAdapter instance, PopConfig popConfig) {
    instance.popConfig = popConfig;
  }

  public static void injectPopRemoteConfig(DefaultPopHeaderViewAdapter instance,
      PopRemoteConfig popRemoteConfig) {
    instance.popRemoteConfig = popRemoteConfig;
  }
}
