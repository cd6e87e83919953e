/*
 * Dagger factory for ConfigMetadataMemorySource, which needs no dependencies, so one shared
 * factory instance serves every caller.
 */
package com.zenvitec.lib.config.data;

import dagger.internal.Factory;

public final class ConfigMetadataMemorySource_Factory implements Factory<ConfigMetadataMemorySource> {
  @Override
  public ConfigMetadataMemorySource get() {
    // The factory is shared, but each get() still returns a new memory source.
    return newInstance();
  }

  public static ConfigMetadataMemorySource_Factory create() {
    // The holder class is initialized on first use, which creates the single factory lazily
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static ConfigMetadataMemorySource newInstance() {
    return new ConfigMetadataMemorySource();
  }

  private static final class InstanceHolder {
    private static final ConfigMetadataMemorySource_Factory INSTANCE = new ConfigMetadataMemorySource_Factory();
  }
}
