/*
 * Implements PointComponent by keeping the PointModules instance given to its builder and asking
 * that module for a PointUseCase whenever one is requested. Callers must call pointModule before
 * build.
 */
package com.zenvitec.lib.point;

import com.zenvitec.lib.point.domain.PointUseCase;

import dagger.internal.Preconditions;

public final class DaggerPointComponent implements PointComponent {
  private final DaggerPointComponent pointComponent = this;

  private final PointModules pointModules;

  private DaggerPointComponent(PointModules pointModulesParam) {
    this.pointModules = pointModulesParam;
  }

  public static PointComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public PointUseCase pointUseCase() {
    // Each call goes back to the module through the factory's static method, so this component
    // keeps no use case between calls.
    return PointModules_ProvidesPointUseCaseFactory.providesPointUseCase(pointModules);
  }

  private static final class Builder implements PointComponent.Builder {
    private PointModules pointModules;

    @Override
    public Builder pointModule(PointModules pointModule) {
      // A null module is rejected here, when it is set, rather than later at build.
      this.pointModules = Preconditions.checkNotNull(pointModule);
      return this;
    }

    @Override
    public PointComponent build() {
      // Throws if pointModule was never called, so no component exists without a module.
      Preconditions.checkBuilderRequirement(pointModules, PointModules.class);
      return new DaggerPointComponent(pointModules);
    }
  }
}
