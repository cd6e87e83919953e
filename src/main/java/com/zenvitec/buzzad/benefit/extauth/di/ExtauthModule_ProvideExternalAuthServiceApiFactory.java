/*
 * Dagger's factory for the ext-auth API. It keeps one provider per session use case and resolves
 * all three on every get(). Each resolution passes them to the module, which builds a new OkHttp
 * client and Retrofit instance each time. The static create and provide methods let the generated
 * component build the factory, or call the module directly, without an instance.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtauthModule_ProvideExternalAuthServiceApiFactory implements Factory<ExternalAuthServiceApi> {
  private final Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider;

  private final Provider<CacheExternalAuthSessionUseCase> cacheSessionUseCaseProvider;

  private final Provider<LoadExternalAuthSessionUseCase> loadSessionUseCaseProvider;

  public ExtauthModule_ProvideExternalAuthServiceApiFactory(Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider, Provider<CacheExternalAuthSessionUseCase> cacheSessionUseCaseProvider, Provider<LoadExternalAuthSessionUseCase> loadSessionUseCaseProvider) {
    this.resetSessionUseCaseProvider = resetSessionUseCaseProvider;
    this.cacheSessionUseCaseProvider = cacheSessionUseCaseProvider;
    this.loadSessionUseCaseProvider = loadSessionUseCaseProvider;
  }

  @Override
  public ExternalAuthServiceApi get() {
    // The arguments go in the module's parameter order: reset, cache, then load. Swapping them
    // would not compile, because each has its own type.
    return provideExternalAuthServiceApi(resetSessionUseCaseProvider.get(), cacheSessionUseCaseProvider.get(), loadSessionUseCaseProvider.get());
  }

  public static ExtauthModule_ProvideExternalAuthServiceApiFactory create(Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider, Provider<CacheExternalAuthSessionUseCase> cacheSessionUseCaseProvider, Provider<LoadExternalAuthSessionUseCase> loadSessionUseCaseProvider) {
    return new ExtauthModule_ProvideExternalAuthServiceApiFactory(resetSessionUseCaseProvider, cacheSessionUseCaseProvider, loadSessionUseCaseProvider);
  }

  public static ExternalAuthServiceApi provideExternalAuthServiceApi(ResetExternalAuthSessionUseCase resetSessionUseCase, CacheExternalAuthSessionUseCase cacheSessionUseCase, LoadExternalAuthSessionUseCase loadSessionUseCase) {
    // A null API from the module fails here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(ExtauthModule.INSTANCE.provideExternalAuthServiceApi(resetSessionUseCase, cacheSessionUseCase, loadSessionUseCase));
  }
}
