/*
 * Constructs CustomPreviewMessageRepositoryImpl from two config data sources, a state data source
 * and the remote config. get resolves all four providers on every call and passes them through
 * newInstance, which maps them by position onto the repository constructor. create is the static
 * entry point for building the factory itself. Nothing is cached here, so each get yields a new
 * repository.
 */
package com.zenvitec.buzzad.benefit.pop.preview.data.repository;

import com.zenvitec.buzzad.benefit.pop.preview.data.CustomPreviewMessageConfigDataSource;
import com.zenvitec.buzzad.benefit.pop.preview.data.CustomPreviewMessageStateDataSource;
import com.zenvitec.buzzad.benefit.pop.util.PopRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomPreviewMessageRepositoryImpl_Factory implements Factory<CustomPreviewMessageRepositoryImpl> {
  private final Provider<CustomPreviewMessageConfigDataSource> configDataSourceProvider;

  private final Provider<CustomPreviewMessageStateDataSource> stateDataSourceProvider;

  /**
   * This has the same type as configDataSourceProvider, and only argument position tells the two
   * apart, so swapping them in the constructor, create or newInstance would still compile yet hand
   * the repository the wrong source.
   */
  private final Provider<CustomPreviewMessageConfigDataSource> otherConfigDataSourceProvider;

  private final Provider<PopRemoteConfig> popRemoteConfigProvider;

  public CustomPreviewMessageRepositoryImpl_Factory(
      Provider<CustomPreviewMessageConfigDataSource> configDataSourceProvider,
      Provider<CustomPreviewMessageStateDataSource> stateDataSourceProvider,
      Provider<CustomPreviewMessageConfigDataSource> otherConfigDataSourceProvider,
      Provider<PopRemoteConfig> popRemoteConfigProvider) {
    this.configDataSourceProvider = configDataSourceProvider;
    this.stateDataSourceProvider = stateDataSourceProvider;
    this.otherConfigDataSourceProvider = otherConfigDataSourceProvider;
    this.popRemoteConfigProvider = popRemoteConfigProvider;
  }

  @Override
  public CustomPreviewMessageRepositoryImpl get() {
    // Providers are resolved left to right, in constructor-argument order.
    return newInstance(configDataSourceProvider.get(), stateDataSourceProvider.get(), otherConfigDataSourceProvider.get(), popRemoteConfigProvider.get());
  }

  public static CustomPreviewMessageRepositoryImpl_Factory create(
      Provider<CustomPreviewMessageConfigDataSource> configDataSourceProvider,
      Provider<CustomPreviewMessageStateDataSource> stateDataSourceProvider,
      Provider<CustomPreviewMessageConfigDataSource> otherConfigDataSourceProvider,
      Provider<PopRemoteConfig> popRemoteConfigProvider) {
    return new CustomPreviewMessageRepositoryImpl_Factory(configDataSourceProvider, stateDataSourceProvider, otherConfigDataSourceProvider, popRemoteConfigProvider);
  }

  public static CustomPreviewMessageRepositoryImpl newInstance(
      CustomPreviewMessageConfigDataSource configDataSource,
      CustomPreviewMessageStateDataSource stateDataSource,
      CustomPreviewMessageConfigDataSource otherConfigDataSource,
      PopRemoteConfig popRemoteConfig) {
    // The argument order here must match the repository constructor, since both config sources
    // share a type.
    return new CustomPreviewMessageRepositoryImpl(configDataSource, stateDataSource, otherConfigDataSource, popRemoteConfig);
  }
}
