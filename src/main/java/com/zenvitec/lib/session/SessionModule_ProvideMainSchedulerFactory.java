/*
 * Supplies the Scheduler that SessionModule returns from provideMainScheduler, through a Factory
 * object built by create or through the static method.
 */
package com.zenvitec.lib.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SessionModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final SessionModule module;

  public SessionModule_ProvideMainSchedulerFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Each get asks the module again; this factory keeps nothing between calls.
    return provideMainScheduler(module);
  }

  public static SessionModule_ProvideMainSchedulerFactory create(SessionModule module) {
    return new SessionModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler provideMainScheduler(SessionModule module) {
    // Throws if the module's method returns null rather than returning it.
    return Preconditions.checkNotNullFromProvides(module.provideMainScheduler());
  }
}
