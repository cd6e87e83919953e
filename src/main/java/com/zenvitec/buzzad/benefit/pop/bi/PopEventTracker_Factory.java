/*
 * Builds PopEventTracker objects for Dagger from an app id String and an AttributeMapBuilder, both
 * supplied through providers. Each get() reads both providers once and constructs a new tracker
 * through newInstance.
 */
package com.zenvitec.buzzad.benefit.pop.bi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopEventTracker_Factory implements Factory<PopEventTracker> {
  private final Provider<String> appIdProvider;

  private final Provider<AttributeMapBuilder> attributeMapBuilderProvider;

  public PopEventTracker_Factory(Provider<String> appIdProvider,
      Provider<AttributeMapBuilder> attributeMapBuilderProvider) {
    this.appIdProvider = appIdProvider;
    this.attributeMapBuilderProvider = attributeMapBuilderProvider;
  }

  @Override
  public PopEventTracker get() {
    // The app id is read before the attribute map builder; if either provider throws, no tracker
    // is created.
    return newInstance(appIdProvider.get(), attributeMapBuilderProvider.get());
  }

  public static PopEventTracker_Factory create(Provider<String> appIdProvider,
      Provider<AttributeMapBuilder> attributeMapBuilderProvider) {
    return new PopEventTracker_Factory(appIdProvider, attributeMapBuilderProvider);
  }

  public static PopEventTracker newInstance(String appId,
      AttributeMapBuilder attributeMapBuilder) {
    return new PopEventTracker(appId, attributeMapBuilder);
  }
}
