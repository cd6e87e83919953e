/*
 * Supplies a LotteryServiceApi built by the LotteryModule singleton from a Retrofit instance,
 * which is taken from a Provider on get or passed to the static method.
 */
package com.zenvitec.lottery.di;

import com.zenvitec.lottery.api.LotteryServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LotteryModule_ProvideLotteryServiceApiFactory implements Factory<LotteryServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LotteryModule_ProvideLotteryServiceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LotteryServiceApi get() {
    // A Retrofit is fetched from the provider on every get, and the module is asked for a new API
    // each time.
    return provideLotteryServiceApi(retrofitProvider.get());
  }

  public static LotteryModule_ProvideLotteryServiceApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LotteryModule_ProvideLotteryServiceApiFactory(retrofitProvider);
  }

  public static LotteryServiceApi provideLotteryServiceApi(Retrofit retrofit) {
    // Calls the shared LotteryModule.INSTANCE rather than a module passed in, so no module
    // instance is needed; a null result causes a throw instead of being returned.
    return Preconditions.checkNotNullFromProvides(LotteryModule.INSTANCE.provideLotteryServiceApi(retrofit));
  }
}
