/*
 * Dagger factory that builds a ConfigRemoteDataSource from four providers: the config service API,
 * an RxJava Scheduler, the ConfigRequest to send and a ConfigMapper. get() resolves all four and
 * passes them to newInstance. newInstance calls the constructor with them in that same order.
 */
package com.zenvitec.lib.config.data;

import com.zenvitec.config.api.ConfigServiceApi;
import com.zenvitec.lib.config.domain.model.ConfigRequest;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ConfigRemoteDataSource_Factory implements Factory<ConfigRemoteDataSource> {
  private final Provider<ConfigServiceApi> configServiceApiProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ConfigRequest> configRequestProvider;

  private final Provider<ConfigMapper> mapperProvider;

  public ConfigRemoteDataSource_Factory(Provider<ConfigServiceApi> configServiceApiProvider,
      Provider<Scheduler> schedulerProvider, Provider<ConfigRequest> configRequestProvider,
      Provider<ConfigMapper> mapperProvider) {
    this.configServiceApiProvider = configServiceApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.configRequestProvider = configRequestProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ConfigRemoteDataSource get() {
    // The arguments are resolved left to right on every call. Each get() therefore builds a new
    // data source and asks each provider again, including the one for the request object.
    return newInstance(configServiceApiProvider.get(), schedulerProvider.get(), configRequestProvider.get(), mapperProvider.get());
  }

  public static ConfigRemoteDataSource_Factory create(
      Provider<ConfigServiceApi> configServiceApiProvider, Provider<Scheduler> schedulerProvider,
      Provider<ConfigRequest> configRequestProvider, Provider<ConfigMapper> mapperProvider) {
    return new ConfigRemoteDataSource_Factory(configServiceApiProvider, schedulerProvider, configRequestProvider, mapperProvider);
  }

  /**
   * The parameter order must match the ConfigRemoteDataSource constructor. All four parameters
   * have distinct types, so a mismatch fails to compile instead of misrouting a value.
   */
  public static ConfigRemoteDataSource newInstance(ConfigServiceApi configServiceApi,
      Scheduler scheduler, ConfigRequest configRequest, ConfigMapper mapper) {
    return new ConfigRemoteDataSource(configServiceApi, scheduler, configRequest, mapper);
  }
}
