/*
 * Provides a Retrofit instance by passing the context from its provider to
 * PottoModule.INSTANCE.provideLotteryRetrofit, resolving the context and invoking the module again
 * on each get call.
 */
package com.zenvitec.buzzad.benefit.pop.potto.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PottoModule_ProvideLotteryRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Context> contextProvider;

  public PottoModule_ProvideLotteryRetrofitFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return provideLotteryRetrofit(contextProvider.get());
  }

  public static PottoModule_ProvideLotteryRetrofitFactory create(
      Provider<Context> contextProvider) {
    return new PottoModule_ProvideLotteryRetrofitFactory(contextProvider);
  }

  public static Retrofit provideLotteryRetrofit(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null Retrofit.
    return Preconditions.checkNotNullFromProvides(PottoModule.INSTANCE.provideLotteryRetrofit(context));
  }
}
