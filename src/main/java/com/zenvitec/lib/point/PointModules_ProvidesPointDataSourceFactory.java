/*
 * Supplies PointDataSource values from a PointModules instance, either through a Factory object
 * (create, then get) or directly through the static providesPointDataSource.
 */
package com.zenvitec.lib.point;

import com.zenvitec.lib.point.data.source.PointDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointModules_ProvidesPointDataSourceFactory implements Factory<PointDataSource> {
  private final PointModules module;

  public PointModules_ProvidesPointDataSourceFactory(PointModules module) {
    this.module = module;
  }

  @Override
  public PointDataSource get() {
    // Every get asks the module again; nothing is stored between calls.
    return providesPointDataSource(module);
  }

  public static PointModules_ProvidesPointDataSourceFactory create(PointModules module) {
    return new PointModules_ProvidesPointDataSourceFactory(module);
  }

  public static PointDataSource providesPointDataSource(PointModules instance) {
    // Throws instead of returning when the module's method yields null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesPointDataSource());
  }
}
