/*
 * Dagger factory for GetExternalProfileUseCase; create() wraps a repository Provider, and every
 * get() builds a new use case from whatever repository that provider returns at that moment.
 */
package com.zenvitec.buzzad.benefit.externalprofile.domain.usecase;

import com.zenvitec.buzzad.benefit.externalprofile.domain.repository.ExternalProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetExternalProfileUseCase_Factory implements Factory<GetExternalProfileUseCase> {
  private final Provider<ExternalProfileRepository> repositoryProvider;

  public GetExternalProfileUseCase_Factory(
      Provider<ExternalProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetExternalProfileUseCase get() {
    // The provider is read here rather than in the constructor, so building the factory does not
    // build the repository.
    return newInstance(repositoryProvider.get());
  }

  public static GetExternalProfileUseCase_Factory create(
      Provider<ExternalProfileRepository> repositoryProvider) {
    return new GetExternalProfileUseCase_Factory(repositoryProvider);
  }

  public static GetExternalProfileUseCase newInstance(ExternalProfileRepository repository) {
    return new GetExternalProfileUseCase(repository);
  }
}
