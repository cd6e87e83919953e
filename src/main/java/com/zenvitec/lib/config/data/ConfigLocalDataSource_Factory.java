/*
 * Dagger factory that builds a ConfigLocalDataSource around the SharedPreferences its provider
 * supplies.
 */
package com.zenvitec.lib.config.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigLocalDataSource_Factory implements Factory<ConfigLocalDataSource> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ConfigLocalDataSource_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConfigLocalDataSource get() {
    // Every get() constructs a new ConfigLocalDataSource, and fetches the preferences from the
    // provider each time.
    return newInstance(preferencesProvider.get());
  }

  public static ConfigLocalDataSource_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ConfigLocalDataSource_Factory(preferencesProvider);
  }

  /**
   * Static entry point that lets generated code build the source from preferences it already
   * holds, without the provider.
   */
  public static ConfigLocalDataSource newInstance(SharedPreferences preferences) {
    return new ConfigLocalDataSource(preferences);
  }
}
