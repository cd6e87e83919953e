/*
 * Builds the SDK's base object graph by hand from five inputs fixed at creation: context, app id,
 * config, Retrofit and a default navigator. initialize() wraps Gson, AuthManager,
 * BuzzAdBenefitCore and PrivacyPolicyEventManager in DoubleCheck. Each of these is built on its
 * first get() and then shared, and the core pulls the auth manager, which pulls a DataStore. Every
 * other binding (repositories, use cases, managers) is assembled again on each call from those
 * shared pieces and the Retrofit instance. The inject methods push fresh repositories into loaders
 * and the dispatcher through setters, and hand the shared core to BuzzAdBenefitBase.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BaseRewardManager;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase_MembersInjector;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.AdRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.EventUrlRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.RewardRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.AdRemoteDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.EventUrlDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.RewardDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository;
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.EventUrlRepository;
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.RewardRepository;
import com.zenvitec.buzzad.benefit.core.article.ArticlesLoader;
import com.zenvitec.buzzad.benefit.core.article.data.repository.ArticleRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.article.data.source.ArticleRemoteDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.article.domain.repository.ArticleRepository;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.network.SessionServiceApi;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.reward.data.repository.BaseRewardRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.reward.data.source.remote.BaseRewardDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.externalprofile.data.repository.ExternalProfileRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.externalprofile.data.source.remote.ExternalProfileDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase_Factory;
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;
import com.zenvitec.buzzad.benefit.privacy.data.repository.PrivacyPolicyRepositoryImpl;
import com.zenvitec.buzzad.benefit.privacy.data.source.PrivacyPolicyLocalDataSource;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Written by hand in the shape Dagger generates for {@link BuzzAdBenefitBaseComponent} (no
 * annotation processor runs in this build): scoped bindings are DoubleCheck providers, the others
 * are built on each request.
 */
public final class DaggerBuzzAdBenefitBaseComponent implements BuzzAdBenefitBaseComponent {
  private final Context context;

  private final String appId;

  private final BuzzAdBenefitBaseConfig config;

  private final Retrofit retrofit;

  private final BuzzAdNavigator defaultBuzzAdNavigator;

  private final DaggerBuzzAdBenefitBaseComponent buzzAdBenefitBaseComponent = this;

  /**
   * The provider fields are assigned only in initialize(), which the constructor calls, so they
   * are non-null once Factory.create returns.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<DataStore> provideDataStoreProvider;

  private Provider<AuthManager> authManagerProvider;

  private Provider<BuzzAdBenefitCore> buzzAdBenefitCoreProvider;

  private Provider<PrivacyPolicyEventManager> privacyPolicyEventManagerProvider;

  private DaggerBuzzAdBenefitBaseComponent(Context contextParam, String appIdParam,
      BuzzAdBenefitBaseConfig configParam, Retrofit retrofitParam,
      BuzzAdNavigator defaultBuzzAdNavigatorParam) {
    this.context = contextParam;
    this.appId = appIdParam;
    this.config = configParam;
    this.retrofit = retrofitParam;
    this.defaultBuzzAdNavigator = defaultBuzzAdNavigatorParam;
    // Runs inside the constructor so that no accessor can reach a null provider. The lambdas read
    // context, appId and retrofit from the fields when get() is called, not when initialize()
    // runs.
    initialize();
  }

  public static BuzzAdBenefitBaseComponent.Factory factory() {
    return new Factory();
  }

  private void initialize() {
    // DoubleCheck runs the lambda once, on the first get(), and returns that same Gson afterwards.
    this.provideGsonProvider = DoubleCheck.provider(() -> BuzzAdBenefitBaseModule.INSTANCE.provideGson());
    // Not wrapped in DoubleCheck, so every get() calls provideDataStore again. AuthManager and
    // each PrivacyPolicyLocalDataSource get whatever instance that call returns at their build
    // time.
    this.provideDataStoreProvider = () -> BuzzAdBenefitBaseModule.INSTANCE.provideDataStore(context, appId);
    // Built once. It takes the DataStore and a SessionServiceApi proxy from retrofit.create at
    // that moment, and keeps both for the life of this component.
    this.authManagerProvider = DoubleCheck.provider(() -> new AuthManager(context, appId,
        provideDataStoreProvider.get(), retrofit.create(SessionServiceApi.class)));
    // The first core get() also builds the auth manager if it does not exist yet, so the core and
    // injected BuzzAdBenefitBase objects share one AuthManager.
    this.buzzAdBenefitCoreProvider = DoubleCheck.provider(() -> new BuzzAdBenefitCore(context, appId,
        authManagerProvider.get(), BuzzAdBenefitBaseModule.INSTANCE.provideHeaderBuilder(appId)));
    // One event manager for the component: every PrivacyPolicyUseCase from privacyPolicyUseCase()
    // receives this same instance.
    this.privacyPolicyEventManagerProvider = DoubleCheck.provider(PrivacyPolicyEventManager::new);
  }

  /**
   * A new repository and data source on each call. The session repository comes from the shared
   * core, so all ad data sources read session state through one core.
   */
  private AdRepository adRepository() {
    return new AdRepositoryImpl(new AdRemoteDataSourceRetrofit(context, appId, retrofit,
        BuzzAdBenefitBaseModule.INSTANCE.provideBuzzAdSessionRepository(buzzAdBenefitCoreProvider.get())));
  }

  /**
   * provideCampaignEventHttpClient is called again for each repository, always over the same
   * Retrofit.
   */
  private EventUrlRepository eventUrlRepository() {
    return new EventUrlRepositoryImpl(new EventUrlDataSourceRetrofit(
        BuzzAdBenefitBaseModule.INSTANCE.provideCampaignEventHttpClient(retrofit)));
  }

  /**
   * Uses the same module call, provideBaseRewardHttpClient, as baseRewardUseCase(), so reward and
   * base-reward data sources talk through clients made the same way.
   */
  private RewardRepository rewardRepository() {
    return new RewardRepositoryImpl(new RewardDataSourceRetrofit(appId,
        BuzzAdBenefitBaseModule.INSTANCE.provideBaseRewardHttpClient(retrofit)));
  }

  private ArticleRepository articleRepository() {
    return new ArticleRepositoryImpl(new ArticleRemoteDataSourceRetrofit(context, appId, retrofit));
  }

  /**
   * Each call replaces both repositories on the dispatcher with new ones. Injecting twice leaves
   * the second pair.
   */
  @Override
  public void inject(CampaignEventDispatcher campaignEventDispatcher) {
    campaignEventDispatcher.setEventUrlRepository(eventUrlRepository());
    campaignEventDispatcher.setRewardRepository(rewardRepository());
  }

  @Override
  public void inject(AdsLoader adsLoader) {
    // The loader gets a new AdRepository on every inject, wired to the shared core's session
    // repository.
    adsLoader.setAdRepository(adRepository());
  }

  @Override
  public void inject(ArticlesLoader articlesLoader) {
    articlesLoader.setArticleRepository(articleRepository());
  }

  @Override
  public void inject(BuzzAdBenefitBase buzzAdBenefitBase) {
    // Every BuzzAdBenefitBase injected by this component receives the same core instance.
    BuzzAdBenefitBase_MembersInjector.injectCore(buzzAdBenefitBase, buzzAdBenefitCoreProvider.get());
  }

  @Override
  public BuzzAdNavigator feedLink() {
    // Returns the navigator given to the factory, the same object on every call.
    return defaultBuzzAdNavigator;
  }

  @Override
  public PointManager pointManager() {
    // Not cached here: each call asks the module again, always passing the shared core.
    return BuzzAdBenefitBaseModule.INSTANCE.providesPointManager(context, buzzAdBenefitCoreProvider.get());
  }

  @Override
  public UnitManager unitManager() {
    // A new UnitManager per call, all reading the one config fixed at creation.
    return new UnitManager(config);
  }

  @Override
  public BaseRewardManager baseRewardManager() {
    return new BaseRewardManager(baseRewardUseCase());
  }

  @Override
  public BaseRewardUseCase baseRewardUseCase() {
    // Each call builds a new use case, repository, data source and HTTP client.
    // baseRewardManager() and fetchBaseRewardUseCase() go through here too.
    return new BaseRewardUseCase(new BaseRewardRepositoryImpl(new BaseRewardDataSourceRetrofit(appId,
        BuzzAdBenefitBaseModule.INSTANCE.provideBaseRewardHttpClient(retrofit))));
  }

  @Override
  public GetExternalProfileUseCase getExternalProfileUseCase() {
    // The chain is built inside out: HTTP client, then data source, then repository, then use
    // case. Each call yields a new chain.
    return GetExternalProfileUseCase_Factory.newInstance(ExternalProfileRepositoryImpl_Factory.newInstance(
        ExternalProfileDataSourceRetrofit_Factory.newInstance(
            BuzzAdBenefitBaseModule.INSTANCE.provideExternalProfileHttpClient(retrofit))));
  }

  @Override
  public BaseRewardUseCase fetchBaseRewardUseCase() {
    // Delegates, so both accessors return separately built but identically wired use cases.
    return baseRewardUseCase();
  }

  @Override
  public PrivacyPolicyManager privacyPolicyManager() {
    return new PrivacyPolicyManager(privacyPolicyUseCase());
  }

  @Override
  public PrivacyPolicyUseCase privacyPolicyUseCase() {
    // A new repository and local data source over a DataStore from the unscoped provider, paired
    // with the one scoped event manager.
    return new PrivacyPolicyUseCase(new PrivacyPolicyRepositoryImpl(
        new PrivacyPolicyLocalDataSource(provideDataStoreProvider.get())), privacyPolicyEventManagerProvider.get());
  }

  private static final class Factory implements BuzzAdBenefitBaseComponent.Factory {
    @Override
    public BuzzAdBenefitBaseComponent create(Context context, String appId,
        BuzzAdBenefitBaseConfig config, Retrofit retrofit, BuzzAdNavigator defaultBuzzAdNavigator) {
      // Each check throws NullPointerException on a null argument before any graph object is
      // built.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(appId);
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(retrofit);
      Preconditions.checkNotNull(defaultBuzzAdNavigator);
      return new DaggerBuzzAdBenefitBaseComponent(context, appId, config, retrofit, defaultBuzzAdNavigator);
    }
  }
}
