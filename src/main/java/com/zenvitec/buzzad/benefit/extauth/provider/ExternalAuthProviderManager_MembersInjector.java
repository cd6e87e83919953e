/*
 * Dagger's field injector for ExternalAuthProviderManager. The manager's two use cases are
 * assigned to its fields rather than passed through a constructor, and this class does the
 * assigning. injectMembers resolves one instance from each provider per call. The static inject
 * methods let a generated component set a single field without building an injector.
 */
package com.zenvitec.buzzad.benefit.extauth.provider;

import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalAuthProviderManager_MembersInjector implements MembersInjector<ExternalAuthProviderManager> {
  private final Provider<LoadExternalAuthCurrentProviderUseCase> loadExternalAuthCurrentProviderUseCaseProvider;

  private final Provider<LoadExternalAuthAccountIdUseCase> loadExternalAuthAccountIdUseCaseProvider;

  public ExternalAuthProviderManager_MembersInjector(Provider<LoadExternalAuthCurrentProviderUseCase> loadExternalAuthCurrentProviderUseCaseProvider, Provider<LoadExternalAuthAccountIdUseCase> loadExternalAuthAccountIdUseCaseProvider) {
    this.loadExternalAuthCurrentProviderUseCaseProvider = loadExternalAuthCurrentProviderUseCaseProvider;
    this.loadExternalAuthAccountIdUseCaseProvider = loadExternalAuthAccountIdUseCaseProvider;
  }

  public static MembersInjector<ExternalAuthProviderManager> create(Provider<LoadExternalAuthCurrentProviderUseCase> loadExternalAuthCurrentProviderUseCaseProvider, Provider<LoadExternalAuthAccountIdUseCase> loadExternalAuthAccountIdUseCaseProvider) {
    return new ExternalAuthProviderManager_MembersInjector(loadExternalAuthCurrentProviderUseCaseProvider, loadExternalAuthAccountIdUseCaseProvider);
  }

  @Override
  public void injectMembers(ExternalAuthProviderManager instance) {
    // The current-provider use case is set first, then the account-id use case. The two writes do
    // not depend on each other.
    injectLoadExternalAuthCurrentProviderUseCase(instance, loadExternalAuthCurrentProviderUseCaseProvider.get());
    injectLoadExternalAuthAccountIdUseCase(instance, loadExternalAuthAccountIdUseCaseProvider.get());
  }

  public static void injectLoadExternalAuthCurrentProviderUseCase(ExternalAuthProviderManager instance, LoadExternalAuthCurrentProviderUseCase loadExternalAuthCurrentProviderUseCase) {
    // The field is written directly, so it must stay visible to this package; making it private
    // would break this class.
    instance.loadExternalAuthCurrentProviderUseCase = loadExternalAuthCurrentProviderUseCase;
  }

  public static void injectLoadExternalAuthAccountIdUseCase(ExternalAuthProviderManager instance, LoadExternalAuthAccountIdUseCase loadExternalAuthAccountIdUseCase) {
    // Same as the provider field: a direct write that needs package visibility.
    instance.loadExternalAuthAccountIdUseCase = loadExternalAuthAccountIdUseCase;
  }
}
