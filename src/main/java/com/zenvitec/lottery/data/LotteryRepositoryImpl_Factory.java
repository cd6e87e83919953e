/*
 * Builds LotteryRepositoryImpl objects from a LotteryDataSource obtained through a Provider, or
 * directly from a given data source through newInstance.
 */
package com.zenvitec.lottery.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteryRepositoryImpl_Factory implements Factory<LotteryRepositoryImpl> {
  private final Provider<LotteryDataSource> dataSourceProvider;

  public LotteryRepositoryImpl_Factory(Provider<LotteryDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LotteryRepositoryImpl get() {
    // The data source is fetched from the provider on every get, so this factory keeps no
    // repository or data source of its own.
    return newInstance(dataSourceProvider.get());
  }

  public static LotteryRepositoryImpl_Factory create(
      Provider<LotteryDataSource> dataSourceProvider) {
    return new LotteryRepositoryImpl_Factory(dataSourceProvider);
  }

  public static LotteryRepositoryImpl newInstance(LotteryDataSource dataSource) {
    // The data source is passed through without a null check.
    return new LotteryRepositoryImpl(dataSource);
  }
}
