/*
 * Hands Dagger the ConfigServiceApi from ConfigModule.provideConfigServiceApi.
 * DaggerConfigComponent does not use a Factory instance; it calls the static helper directly when
 * it builds each ConfigRemoteDataSource.
 */
package com.zenvitec.lib.config.domain;

import com.zenvitec.config.api.ConfigServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideConfigServiceApiFactory implements Factory<ConfigServiceApi> {
  private final ConfigModule module;

  public ConfigModule_ProvideConfigServiceApiFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ConfigServiceApi get() {
    return provideConfigServiceApi(module);
  }

  public static ConfigModule_ProvideConfigServiceApiFactory create(
      ConfigModule module) {
    return new ConfigModule_ProvideConfigServiceApiFactory(module);
  }

  public static ConfigServiceApi provideConfigServiceApi(ConfigModule instance) {
    // Each call asks the module again, so whether callers share one API client depends on what the
    // module returns. A null result raises an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigServiceApi());
  }
}
