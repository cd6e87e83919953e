/*
 * Builds CustomPreviewMessageUseCase objects for Dagger from two providers, one for a String and
 * one for a CustomPreviewMessageRepository. Neither provider is resolved until get(), which
 * fetches both on every call. It then passes them to newInstance in constructor order, string
 * first, so each call creates a new use case.
 */
package com.zenvitec.buzzad.benefit.pop.preview.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomPreviewMessageUseCase_Factory implements Factory<CustomPreviewMessageUseCase> {
  private final Provider<String> stringProvider;

  private final Provider<CustomPreviewMessageRepository> repositoryProvider;

  public CustomPreviewMessageUseCase_Factory(Provider<String> stringProvider,
      Provider<CustomPreviewMessageRepository> repositoryProvider) {
    this.stringProvider = stringProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustomPreviewMessageUseCase get() {
    return newInstance(stringProvider.get(), repositoryProvider.get());
  }

  public static CustomPreviewMessageUseCase_Factory create(Provider<String> stringProvider,
      Provider<CustomPreviewMessageRepository> repositoryProvider) {
    return new CustomPreviewMessageUseCase_Factory(stringProvider, repositoryProvider);
  }

  /**
   * Static path for callers that already hold both values; the argument order must match the
   * constructor, string then repository.
   */
  public static CustomPreviewMessageUseCase newInstance(String string,
      CustomPreviewMessageRepository repository) {
    return new CustomPreviewMessageUseCase(string, repository);
  }
}
