/*
 * Hands Dagger a ConfigRequest taken from ConfigModule.provideConfigRequest. Both get() and the
 * static helper call that module method every time, so nothing is cached here.
 */
package com.zenvitec.lib.config.domain;

import com.zenvitec.lib.config.domain.model.ConfigRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideConfigRequestFactory implements Factory<ConfigRequest> {
  private final ConfigModule module;

  public ConfigModule_ProvideConfigRequestFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ConfigRequest get() {
    return provideConfigRequest(module);
  }

  public static ConfigModule_ProvideConfigRequestFactory create(
      ConfigModule module) {
    return new ConfigModule_ProvideConfigRequestFactory(module);
  }

  public static ConfigRequest provideConfigRequest(ConfigModule instance) {
    // A null from the module method raises an exception here, so it never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRequest());
  }
}
