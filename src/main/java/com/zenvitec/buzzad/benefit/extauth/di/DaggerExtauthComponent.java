/*
 * Builds the ext-auth graph from one Context and keeps no scoped bindings. Every accessor
 * constructs a new chain of use case, repository, data source and DataStore. Local state (session,
 * current provider, account id) goes through a DataStore from ExtauthModule, and remote calls go
 * through ExternalAuthServiceApi. The API is itself rebuilt on each call, over reset, cache and
 * load session use cases backed by the local session store. Two calls never share repository or
 * API objects; whatever links them is only what the DataStore persists.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountAuthorizationStateRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthAccountAuthorizationStateRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthAccountRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountAuthorizationStateUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthViewClosedObservableUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthCurrentProviderUseCase;

import dagger.internal.Preconditions;

public final class DaggerExtauthComponent implements ExtauthComponent {
  private final DaggerExtauthComponent extauthComponent = this;

  private final Context context;

  private DaggerExtauthComponent(Context contextParam) {

    // Only the context is kept: every other object is derived from it on demand.
    this.context = contextParam;

  }

  public static ExtauthComponent.Factory factory() {
    return new Factory();
  }

  private DataStore externalAuthDataStore() {
    // A new module call for each local data source, so each repository gets its own DataStore
    // object.
    return ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context);
  }

  private ExternalAuthSessionRepositoryImpl externalAuthSessionRepositoryImpl() {
    // Backed only by the local session data source, with no remote side.
    return new ExternalAuthSessionRepositoryImpl(new ExternalAuthSessionLocalDatasource(externalAuthDataStore()));
  }

  private ExternalAuthProviderRepositoryImpl externalAuthProviderRepositoryImpl() {
    // Each provider repository also builds a full API chain for its remote side, even when the
    // caller only touches the current provider.
    return new ExternalAuthProviderRepositoryImpl(new ExternalAuthProviderRemoteDatasource(externalAuthServiceApi()), new ExternalAuthProviderLocalDatasource(externalAuthDataStore()));
  }

  private ExternalAuthAccountIdRepositoryImpl externalAuthAccountIdRepositoryImpl() {
    return new ExternalAuthAccountIdRepositoryImpl(new ExternalAuthAccountIdLocalDatasource(externalAuthDataStore()));
  }

  @Override
  public ExternalAuthServiceApi externalAuthServiceApi() {
    // The three session use cases come from three separate repository and DataStore instances. The
    // API factory receives no single shared session object.
    return ExtauthModule_ProvideExternalAuthServiceApiFactory.provideExternalAuthServiceApi(new ResetExternalAuthSessionUseCase(externalAuthSessionRepositoryImpl()), new CacheExternalAuthSessionUseCase(externalAuthSessionRepositoryImpl()), new LoadExternalAuthSessionUseCase(externalAuthSessionRepositoryImpl()));
  }

  @Override
  public GetExternalAuthAccountUseCase getExternalAuthAccountUseCase() {
    // Builds a new API, data source, repository and use case on every call.
    return new GetExternalAuthAccountUseCase(new ExternalAuthAccountRepositoryImpl(new ExternalAuthAccountRemoteDatasource(externalAuthServiceApi())));
  }

  @Override
  public GetExternalAuthAccountAuthorizationStateUseCase getExternalAuthAccountAuthorizationStateUseCase() {
    // Same per-call chain as the account use case, ending at the authorization-state remote data
    // source.
    return new GetExternalAuthAccountAuthorizationStateUseCase(new ExternalAuthAccountAuthorizationStateRepositoryImpl(new ExternalAuthAccountAuthorizationStateRemoteDatasource(externalAuthServiceApi())));
  }

  @Override
  public GetExternalAuthViewClosedObservableUseCase getExternalAuthViewClosedObservableUseCase() {
    // The use case gets the RxBus from the module; this component doesn't keep it.
    return new GetExternalAuthViewClosedObservableUseCase(ExtauthModule_ProvideRxBusFactory.provideRxBus());
  }

  @Override
  public LoadExternalAuthCurrentProviderUseCase loadExternalAuthCurrentProviderUseCase() {
    // Load, save and reset of the current provider each get their own repository, so they meet
    // only through stored data.
    return new LoadExternalAuthCurrentProviderUseCase(externalAuthProviderRepositoryImpl());
  }

  @Override
  public SaveExternalAuthCurrentProviderUseCase saveExternalAuthCurrentProviderUseCase() {
    return new SaveExternalAuthCurrentProviderUseCase(externalAuthProviderRepositoryImpl());
  }

  @Override
  public ResetExternalAuthCurrentProviderUseCase resetExternalAuthCurrentProviderUseCase() {
    return new ResetExternalAuthCurrentProviderUseCase(externalAuthProviderRepositoryImpl());
  }

  @Override
  public LoadExternalAuthAccountIdUseCase loadExternalAuthAccountIdUseCase() {
    // The account id use cases likewise each build their own repository over a fresh DataStore.
    return new LoadExternalAuthAccountIdUseCase(externalAuthAccountIdRepositoryImpl());
  }

  @Override
  public SaveExternalAuthAccountIdUseCase saveExternalAuthAccountIdUseCase() {
    return new SaveExternalAuthAccountIdUseCase(externalAuthAccountIdRepositoryImpl());
  }

  @Override
  public ResetExternalAuthAccountIdUseCase resetExternalAuthAccountIdUseCase() {
    return new ResetExternalAuthAccountIdUseCase(externalAuthAccountIdRepositoryImpl());
  }

  private static final class Factory implements ExtauthComponent.Factory {
    @Override
    public ExtauthComponent create(Context context) {
      // A null context throws NullPointerException before the component exists.
      Preconditions.checkNotNull(context);
      return new DaggerExtauthComponent(context);
    }
  }
}
