/*
 * Dagger factory for ExternalProfileDataSourceRetrofit: it keeps a Provider of the service API,
 * and each get() reads that provider and builds a new datasource around the result.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.source.remote;

import com.zenvitec.buzzad.benefit.core.network.ExternalProfileServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalProfileDataSourceRetrofit_Factory implements Factory<ExternalProfileDataSourceRetrofit> {
  private final Provider<ExternalProfileServiceApi> apiProvider;

  public ExternalProfileDataSourceRetrofit_Factory(Provider<ExternalProfileServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExternalProfileDataSourceRetrofit get() {
    return newInstance(apiProvider.get());
  }

  public static ExternalProfileDataSourceRetrofit_Factory create(
      Provider<ExternalProfileServiceApi> apiProvider) {
    return new ExternalProfileDataSourceRetrofit_Factory(apiProvider);
  }

  /**
   * Static path for callers that already hold the API and need no Provider; get() also goes
   * through here.
   */
  public static ExternalProfileDataSourceRetrofit newInstance(ExternalProfileServiceApi api) {
    return new ExternalProfileDataSourceRetrofit(api);
  }
}
