/*
 * Supplies PointRepository values from a PointModules instance, either through a Factory object
 * (create, then get) or directly through the static providesPointRepository.
 */
package com.zenvitec.lib.point;

import com.zenvitec.lib.point.domain.repository.PointRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointModules_ProvidesPointRepositoryFactory implements Factory<PointRepository> {
  private final PointModules module;

  public PointModules_ProvidesPointRepositoryFactory(PointModules module) {
    this.module = module;
  }

  @Override
  public PointRepository get() {
    // Every get asks the module again; this factory keeps no repository between calls.
    return providesPointRepository(module);
  }

  public static PointModules_ProvidesPointRepositoryFactory create(PointModules module) {
    return new PointModules_ProvidesPointRepositoryFactory(module);
  }

  public static PointRepository providesPointRepository(PointModules instance) {
    // A null result from the module causes a throw here, so null never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.providesPointRepository());
  }
}
