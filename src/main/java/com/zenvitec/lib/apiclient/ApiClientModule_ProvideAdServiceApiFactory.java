/*
 * Dagger factory that builds an AdServiceApi by passing the Retrofit instance from its provider to
 * ApiClientModule.provideAdServiceApi. The static create and provideAdServiceApi methods let
 * generated components build the factory, or call the module without a factory instance.
 */
package com.zenvitec.lib.apiclient;

import com.zenvitec.lib.apiclient.feature.ad.AdServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiClientModule_ProvideAdServiceApiFactory implements Factory<AdServiceApi> {
  private final ApiClientModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiClientModule_ProvideAdServiceApiFactory(ApiClientModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdServiceApi get() {
    // Asks the provider for Retrofit on every call, so each get() runs the module method again.
    return provideAdServiceApi(module, retrofitProvider.get());
  }

  public static ApiClientModule_ProvideAdServiceApiFactory create(ApiClientModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiClientModule_ProvideAdServiceApiFactory(module, retrofitProvider);
  }

  public static AdServiceApi provideAdServiceApi(ApiClientModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so null is
    // never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAdServiceApi(retrofit));
  }
}
