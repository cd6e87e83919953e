/*
 * Builds CustomPreviewMessageStateLocalDataSource objects for Dagger from a DataStore provider.
 * Nothing is resolved at construction. Each get() asks the provider for a store at that moment and
 * passes it to newInstance, which calls the constructor, so every call yields a new data source
 * around whatever store the provider returns.
 */
package com.zenvitec.buzzad.benefit.pop.preview.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomPreviewMessageStateLocalDataSource_Factory implements Factory<CustomPreviewMessageStateLocalDataSource> {
  private final Provider<DataStore> storeProvider;

  public CustomPreviewMessageStateLocalDataSource_Factory(Provider<DataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CustomPreviewMessageStateLocalDataSource get() {
    return newInstance(storeProvider.get());
  }

  public static CustomPreviewMessageStateLocalDataSource_Factory create(
      Provider<DataStore> storeProvider) {
    return new CustomPreviewMessageStateLocalDataSource_Factory(storeProvider);
  }

  public static CustomPreviewMessageStateLocalDataSource newInstance(DataStore store) {
    return new CustomPreviewMessageStateLocalDataSource(store);
  }
}
