/*
 * Supplies the Scheduler that SessionModule returns from provideIoScheduler, through a Factory
 * object built by create or through the static method.
 */
package com.zenvitec.lib.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SessionModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final SessionModule module;

  public SessionModule_ProvideIoSchedulerFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Each get asks the module again; this factory stores no scheduler.
    return provideIoScheduler(module);
  }

  public static SessionModule_ProvideIoSchedulerFactory create(SessionModule module) {
    return new SessionModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(SessionModule module) {
    // Throws if the module's method returns null, so a null scheduler never reaches callers.
    return Preconditions.checkNotNullFromProvides(module.provideIoScheduler());
  }
}
