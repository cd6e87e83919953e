/*
 * Provides the RxJava Scheduler from ConfigModule.provideMainScheduler. DaggerConfigComponent
 * passes it as the second constructor argument of ConfigRemoteDataSource.
 */
package com.zenvitec.lib.config.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ConfigModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final ConfigModule module;

  public ConfigModule_ProvideMainSchedulerFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // No caching here: each get() goes back to the module.
    return provideMainScheduler(module);
  }

  public static ConfigModule_ProvideMainSchedulerFactory create(ConfigModule module) {
    return new ConfigModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler provideMainScheduler(ConfigModule instance) {
    // Null from the module method is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideMainScheduler());
  }
}
