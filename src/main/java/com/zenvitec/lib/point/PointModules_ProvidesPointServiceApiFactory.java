/*
 * Supplies PointServiceApi values from a PointModules instance, through a Factory object built by
 * create or through the static providesPointServiceApi.
 */
package com.zenvitec.lib.point;

import com.zenvitec.point.api.PointServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointModules_ProvidesPointServiceApiFactory implements Factory<PointServiceApi> {
  private final PointModules module;

  public PointModules_ProvidesPointServiceApiFactory(PointModules module) {
    this.module = module;
  }

  @Override
  public PointServiceApi get() {
    // Each get asks the module again; this factory stores no API object.
    return providesPointServiceApi(module);
  }

  public static PointModules_ProvidesPointServiceApiFactory create(PointModules module) {
    return new PointModules_ProvidesPointServiceApiFactory(module);
  }

  public static PointServiceApi providesPointServiceApi(PointModules instance) {
    // Throws when the module's method returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesPointServiceApi());
  }
}
