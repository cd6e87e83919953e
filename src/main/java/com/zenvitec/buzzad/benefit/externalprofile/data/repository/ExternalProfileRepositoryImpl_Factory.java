/*
 * Dagger factory that builds an ExternalProfileRepositoryImpl from a datasource Provider; get()
 * reads the provider and passes the result to newInstance, so each get() returns a new repository.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.repository;

import com.zenvitec.buzzad.benefit.externalprofile.data.source.ExternalProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalProfileRepositoryImpl_Factory implements Factory<ExternalProfileRepositoryImpl> {
  private final Provider<ExternalProfileDataSource> dataSourceProvider;

  public ExternalProfileRepositoryImpl_Factory(
      Provider<ExternalProfileDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ExternalProfileRepositoryImpl get() {
    // Whether repositories share one datasource depends on how the provider is scoped, not on this
    // factory.
    return newInstance(dataSourceProvider.get());
  }

  public static ExternalProfileRepositoryImpl_Factory create(
      Provider<ExternalProfileDataSource> dataSourceProvider) {
    return new ExternalProfileRepositoryImpl_Factory(dataSourceProvider);
  }

  public static ExternalProfileRepositoryImpl newInstance(
      ExternalProfileDataSource dataSource) {
    return new ExternalProfileRepositoryImpl(dataSource);
  }
}
