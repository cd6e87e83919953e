/*
 * Builds the objects that external-auth provider managers need and sets them on those managers. A
 * caller gets the component from factory().create(context), which stores only the context. Each
 * private method builds its dependency fresh on every call, and none is cached. Injecting a
 * manager walks from use case to repository to local datasource to the module's DataStore. The
 * provider repository also has a remote datasource, which needs the whole service API chain.
 * Because nothing is reused, two inject calls, or two use cases in one call, get separate
 * repository and datasource objects, each over its own DataStore lookup on the same context.
 */
package com.zenvitec.buzzad.benefit.extauth.provider.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAdClickCountRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAdClickCountLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthModule_ProvideExternalAuthDataStoreFactory;
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthModule_ProvideExternalAuthServiceApiFactory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.IncrementExternalAuthAdClickCountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAdClickCountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderManager;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderManager_MembersInjector;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderTickerManager;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderTickerManager_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerExtauthProviderComponent implements ExtauthProviderComponent {
  private final DaggerExtauthProviderComponent selfComponent = this;

  /**
   * This is the only state the component keeps; every DataStore lookup passes it to the module,
   * and the Factory rejects null before storing it.
   */
  private final Context appContext;

  /**
   * Each of the three session use cases calls sessionRepository() on its own, so the API ends up
   * holding three separate session repositories and local datasources.
   */
  private ExternalAuthServiceApi serviceApi() {
    return ExtauthModule_ProvideExternalAuthServiceApiFactory.provideExternalAuthServiceApi(resetSessionUseCase(), cacheSessionUseCase(), loadSessionUseCase());
  }

  private ResetExternalAuthSessionUseCase resetSessionUseCase() {
    return new ResetExternalAuthSessionUseCase(sessionRepository());
  }

  /**
   * Returns a new repository on every call; no instance is shared between the reset, cache and
   * load use cases.
   */
  private ExternalAuthSessionRepositoryImpl sessionRepository() {
    return new ExternalAuthSessionRepositoryImpl(sessionLocalDatasource());
  }

  private ExternalAuthSessionLocalDatasource sessionLocalDatasource() {
    return new ExternalAuthSessionLocalDatasource(externalAuthDataStore());
  }

  /**
   * All four local datasources call this, and each call goes back to the module with appContext
   * instead of reusing an earlier DataStore.
   */
  private DataStore externalAuthDataStore() {
    return ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(appContext);
  }

  private CacheExternalAuthSessionUseCase cacheSessionUseCase() {
    return new CacheExternalAuthSessionUseCase(sessionRepository());
  }

  private LoadExternalAuthSessionUseCase loadSessionUseCase() {
    return new LoadExternalAuthSessionUseCase(sessionRepository());
  }

  private LoadExternalAuthCurrentProviderUseCase loadCurrentProviderUseCase() {
    return new LoadExternalAuthCurrentProviderUseCase(providerRepository());
  }

  /**
   * Building this repository also builds the full service API chain through the remote datasource,
   * plus a local datasource over its own DataStore lookup.
   */
  private ExternalAuthProviderRepositoryImpl providerRepository() {
    return new ExternalAuthProviderRepositoryImpl(providerRemoteDatasource(), providerLocalDatasource());
  }

  private ExternalAuthProviderRemoteDatasource providerRemoteDatasource() {
    return new ExternalAuthProviderRemoteDatasource(serviceApi());
  }

  private ExternalAuthProviderLocalDatasource providerLocalDatasource() {
    return new ExternalAuthProviderLocalDatasource(externalAuthDataStore());
  }

  private LoadExternalAuthAccountIdUseCase loadAccountIdUseCase() {
    return new LoadExternalAuthAccountIdUseCase(accountIdRepository());
  }

  private ExternalAuthAccountIdRepositoryImpl accountIdRepository() {
    return new ExternalAuthAccountIdRepositoryImpl(accountIdLocalDatasource());
  }

  private ExternalAuthAccountIdLocalDatasource accountIdLocalDatasource() {
    return new ExternalAuthAccountIdLocalDatasource(externalAuthDataStore());
  }

  private IncrementExternalAuthAdClickCountUseCase incrementAdClickCountUseCase() {
    return new IncrementExternalAuthAdClickCountUseCase(adClickCountRepository());
  }

  /**
   * The increment and load click-count use cases each call this, so within one ticker-manager
   * injection they hold different repository instances.
   */
  private ExternalAuthAdClickCountRepositoryImpl adClickCountRepository() {
    return new ExternalAuthAdClickCountRepositoryImpl(adClickCountLocalDatasource());
  }

  private ExternalAuthAdClickCountLocalDatasource adClickCountLocalDatasource() {
    return new ExternalAuthAdClickCountLocalDatasource(externalAuthDataStore());
  }

  private LoadExternalAuthAdClickCountUseCase loadAdClickCountUseCase() {
    return new LoadExternalAuthAdClickCountUseCase(adClickCountRepository());
  }

  /**
   * Private, so construction goes through factory().create, which null-checks the context first.
   */
  private DaggerExtauthProviderComponent(Context appContextParam) {

    this.appContext = appContextParam;


  }

  /**
   * Returns a new Factory on each call; the Factory holds no state, so any one of them works.
   */
  public static ExtauthProviderComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ExternalAuthProviderManager externalAuthProviderManager) {
    injectExternalAuthProviderManager(externalAuthProviderManager);
  }

  @Override
  public void inject(ExternalAuthProviderTickerManager externalAuthProviderTickerManager) {
    injectExternalAuthProviderTickerManager(externalAuthProviderTickerManager);
  }

  /**
   * Sets the two use cases on a manager that is already built and returns the same object; these
   * fields are filled only here, so they stay unset until inject() runs.
   */
  private ExternalAuthProviderManager injectExternalAuthProviderManager(
      ExternalAuthProviderManager instance) {
    ExternalAuthProviderManager_MembersInjector.injectLoadExternalAuthCurrentProviderUseCase(instance, loadCurrentProviderUseCase());
    ExternalAuthProviderManager_MembersInjector.injectLoadExternalAuthAccountIdUseCase(instance, loadAccountIdUseCase());
    return instance;
  }

  /**
   * Same pattern for the ticker manager; its current-provider use case is a different instance
   * from the one given to any ExternalAuthProviderManager.
   */
  private ExternalAuthProviderTickerManager injectExternalAuthProviderTickerManager(
      ExternalAuthProviderTickerManager instance) {
    ExternalAuthProviderTickerManager_MembersInjector.injectLoadExternalAuthCurrentProviderUseCase(instance, loadCurrentProviderUseCase());
    ExternalAuthProviderTickerManager_MembersInjector.injectIncrementExternalAuthAdClickCountUseCase(instance, incrementAdClickCountUseCase());
    ExternalAuthProviderTickerManager_MembersInjector.injectLoadExternalAuthAdClickCountUseCase(instance, loadAdClickCountUseCase());
    return instance;
  }

  private static final class Factory implements ExtauthProviderComponent.Factory {
    @Override
    public ExtauthProviderComponent create(Context context) {
      // Throws NullPointerException on a null context here, rather than later at the first
      // DataStore lookup.
      Preconditions.checkNotNull(context);
      return new DaggerExtauthProviderComponent(context);
    }
  }
}
