/*
 * Builds PointUseCase objects from a PointRepository that is obtained through a Provider, or
 * directly from a given repository through newInstance.
 */
package com.zenvitec.lib.point.domain;

import com.zenvitec.lib.point.domain.repository.PointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointUseCase_Factory implements Factory<PointUseCase> {
  private final Provider<PointRepository> repositoryProvider;

  public PointUseCase_Factory(Provider<PointRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PointUseCase get() {
    // The repository is fetched from the provider on every get, so whether it is shared depends on
    // that provider.
    return newInstance(repositoryProvider.get());
  }

  public static PointUseCase_Factory create(Provider<PointRepository> repositoryProvider) {
    return new PointUseCase_Factory(repositoryProvider);
  }

  public static PointUseCase newInstance(PointRepository repository) {
    // Passes the repository through unchecked; a null here is not rejected by this factory.
    return new PointUseCase(repository);
  }
}
