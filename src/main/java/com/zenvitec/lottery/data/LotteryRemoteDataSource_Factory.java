/*
 * Builds LotteryRemoteDataSource objects from a LotteryServiceApi and a LotteryMapper, each taken
 * from its own Provider on get, or from given instances through newInstance.
 */
package com.zenvitec.lottery.data;

import com.zenvitec.lottery.api.LotteryServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteryRemoteDataSource_Factory implements Factory<LotteryRemoteDataSource> {
  /**
   * Supplies the service API passed as the first constructor argument.
   */
  private final Provider<LotteryServiceApi> lotteryServiceApiProvider;

  /**
   * Supplies the mapper passed as the second constructor argument.
   */
  private final Provider<LotteryMapper> mapperProvider;

  public LotteryRemoteDataSource_Factory(Provider<LotteryServiceApi> lotteryServiceApiProvider,
      Provider<LotteryMapper> mapperProvider) {
    this.lotteryServiceApiProvider = lotteryServiceApiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LotteryRemoteDataSource get() {
    // Both providers are asked on every get, the API first and then the mapper, so each data
    // source gets whatever those providers return at that moment.
    return newInstance(lotteryServiceApiProvider.get(), mapperProvider.get());
  }

  public static LotteryRemoteDataSource_Factory create(
      Provider<LotteryServiceApi> lotteryServiceApiProvider, Provider<LotteryMapper> mapperProvider) {
    return new LotteryRemoteDataSource_Factory(lotteryServiceApiProvider, mapperProvider);
  }

  public static LotteryRemoteDataSource newInstance(LotteryServiceApi lotteryServiceApi,
      LotteryMapper mapper) {
    // Argument order must match the LotteryRemoteDataSource constructor, which takes the API first
    // and then the mapper; neither argument is null-checked here.
    return new LotteryRemoteDataSource(lotteryServiceApi, mapper);
  }
}
