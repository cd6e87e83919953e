/*
 * Builds CustomPreviewMessageConfigLocalDataSource objects for Dagger from a DataStore provider.
 * The provider is held at construction but only resolved inside get(). Each get() takes a store at
 * that moment and hands it to newInstance, which calls the constructor, so every call yields a
 * fresh data source.
 */
package com.zenvitec.buzzad.benefit.pop.preview.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomPreviewMessageConfigLocalDataSource_Factory implements Factory<CustomPreviewMessageConfigLocalDataSource> {
  private final Provider<DataStore> storeProvider;

  public CustomPreviewMessageConfigLocalDataSource_Factory(Provider<DataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CustomPreviewMessageConfigLocalDataSource get() {
    return newInstance(storeProvider.get());
  }

  public static CustomPreviewMessageConfigLocalDataSource_Factory create(
      Provider<DataStore> storeProvider) {
    return new CustomPreviewMessageConfigLocalDataSource_Factory(storeProvider);
  }

  public static CustomPreviewMessageConfigLocalDataSource newInstance(DataStore store) {
    return new CustomPreviewMessageConfigLocalDataSource(store);
  }
}
