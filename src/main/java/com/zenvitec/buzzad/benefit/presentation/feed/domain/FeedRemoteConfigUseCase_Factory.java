/*
 * Builds FeedRemoteConfigUseCase objects for Dagger by taking a FeedRemoteConfigRepository from a
 * provider and passing it to the use case constructor. create wraps a provider in a factory, and
 * newInstance lets code build a use case from a repository it already has.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain;

import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedRemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRemoteConfigUseCase_Factory implements Factory<FeedRemoteConfigUseCase> {
  private final Provider<FeedRemoteConfigRepository> repositoryProvider;

  public FeedRemoteConfigUseCase_Factory(
      Provider<FeedRemoteConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FeedRemoteConfigUseCase_Factory create(
      Provider<FeedRemoteConfigRepository> repositoryProvider) {
    return new FeedRemoteConfigUseCase_Factory(repositoryProvider);
  }

  public static FeedRemoteConfigUseCase newInstance(FeedRemoteConfigRepository repository) {
    return new FeedRemoteConfigUseCase(repository);
  }

  @Override
  public FeedRemoteConfigUseCase get() {
    // Each call asks the provider for a repository and constructs a separate use case around it.
    return newInstance(repositoryProvider.get());
  }
}
