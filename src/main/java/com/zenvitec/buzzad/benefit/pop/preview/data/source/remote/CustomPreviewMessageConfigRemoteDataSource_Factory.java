/*
 * Builds CustomPreviewMessageConfigRemoteDataSource objects for Dagger from a provider of
 * CustomPreviewMessageHttpClient. The provider is kept unresolved until get() is called. get()
 * resolves a client and passes it to newInstance, so every call constructs a new data source
 * around whatever client the provider returns at that time.
 */
package com.zenvitec.buzzad.benefit.pop.preview.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomPreviewMessageConfigRemoteDataSource_Factory implements Factory<CustomPreviewMessageConfigRemoteDataSource> {
  private final Provider<CustomPreviewMessageHttpClient> clientProvider;

  public CustomPreviewMessageConfigRemoteDataSource_Factory(
      Provider<CustomPreviewMessageHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CustomPreviewMessageConfigRemoteDataSource get() {
    return newInstance(clientProvider.get());
  }

  public static CustomPreviewMessageConfigRemoteDataSource_Factory create(
      Provider<CustomPreviewMessageHttpClient> clientProvider) {
    return new CustomPreviewMessageConfigRemoteDataSource_Factory(clientProvider);
  }

  public static CustomPreviewMessageConfigRemoteDataSource newInstance(
      CustomPreviewMessageHttpClient client) {
    return new CustomPreviewMessageConfigRemoteDataSource(client);
  }
}
