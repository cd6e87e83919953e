/*
 * Provides SharedPreferences from ConfigModule.provideSharedPrefs. DaggerConfigComponent passes it
 * as the only argument of ConfigLocalDataSource.
 */
package com.zenvitec.lib.config.domain;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
  private final ConfigModule module;

  public ConfigModule_ProvideSharedPrefsFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPrefs(module);
  }

  public static ConfigModule_ProvideSharedPrefsFactory create(ConfigModule module) {
    return new ConfigModule_ProvideSharedPrefsFactory(module);
  }

  public static SharedPreferences provideSharedPrefs(ConfigModule instance) {
    // Rejects a null from the module with an exception, so null preferences cannot reach
    // ConfigLocalDataSource through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPrefs());
  }
}
