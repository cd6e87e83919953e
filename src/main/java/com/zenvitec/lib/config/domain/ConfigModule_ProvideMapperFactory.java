/*
 * Provides the ConfigMapper from ConfigModule.provideMapper. DaggerConfigComponent calls the
 * static helper for the fourth ConfigRemoteDataSource argument.
 */
package com.zenvitec.lib.config.domain;

import com.zenvitec.lib.config.data.ConfigMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideMapperFactory implements Factory<ConfigMapper> {
  private final ConfigModule module;

  public ConfigModule_ProvideMapperFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ConfigMapper get() {
    // Each get() asks the module again rather than reusing an earlier mapper.
    return provideMapper(module);
  }

  public static ConfigModule_ProvideMapperFactory create(ConfigModule module) {
    return new ConfigModule_ProvideMapperFactory(module);
  }

  public static ConfigMapper provideMapper(ConfigModule instance) {
    // A null mapper causes an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideMapper());
  }
}
