/*
 * Supplies PointUseCase values from a PointModules instance, through a Factory object built by
 * create or the static providesPointUseCase, which DaggerPointComponent calls.
 */
package com.zenvitec.lib.point;

import com.zenvitec.lib.point.domain.PointUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointModules_ProvidesPointUseCaseFactory implements Factory<PointUseCase> {
  private final PointModules module;

  public PointModules_ProvidesPointUseCaseFactory(PointModules module) {
    this.module = module;
  }

  @Override
  public PointUseCase get() {
    // Each get asks the module again, so this factory holds no use case itself.
    return providesPointUseCase(module);
  }

  public static PointModules_ProvidesPointUseCaseFactory create(PointModules module) {
    return new PointModules_ProvidesPointUseCaseFactory(module);
  }

  public static PointUseCase providesPointUseCase(PointModules instance) {
    // A null from the module causes a throw instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesPointUseCase());
  }
}
