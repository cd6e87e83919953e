/*
 * Builds the pop's object graph. A factory checks and takes twelve inputs, and the component keeps
 * eight of them in fields, creating everything else on demand. Every provision method builds a
 * fresh object, so DataStore, the event tracker, the preview-message classes and the use cases are
 * new on each call. Chains such as preloadAndShowPopUseCase build their own copies of
 * showPopUseCase and popOptInManager. The potto and pedometer subcomponents are built through
 * factories that hold this component.
 */
package com.zenvitec.buzzad.benefit.pop.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.PopContentActivity;
import com.zenvitec.buzzad.benefit.pop.application.PreloadAndShowPopUseCase;
import com.zenvitec.buzzad.benefit.pop.application.PreloadAndShowPopUseCase_Factory;
import com.zenvitec.buzzad.benefit.pop.application.ShowPopUseCase;
import com.zenvitec.buzzad.benefit.pop.application.ShowPopUseCase_Factory;
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl_Factory;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker_Factory;
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerPopHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.pop.pedometer.di.PedometerComponent;
import com.zenvitec.buzzad.benefit.pop.policy.PopIntervalPolicy;
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoComponent;
import com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopHeaderViewAdapter_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.preview.data.repository.CustomPreviewMessageRepositoryImpl;
import com.zenvitec.buzzad.benefit.pop.preview.data.repository.CustomPreviewMessageRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.pop.preview.data.source.local.CustomPreviewMessageConfigLocalDataSource_Factory;
import com.zenvitec.buzzad.benefit.pop.preview.data.source.local.CustomPreviewMessageStateLocalDataSource_Factory;
import com.zenvitec.buzzad.benefit.pop.preview.data.source.remote.CustomPreviewMessageConfigRemoteDataSource_Factory;
import com.zenvitec.buzzad.benefit.pop.preview.domain.CustomPreviewMessageUseCase;
import com.zenvitec.buzzad.benefit.pop.preview.domain.CustomPreviewMessageUseCase_Factory;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Written by hand in the shape Dagger generates for {@link PopComponent} (no annotation processor
 * runs in this build): nothing in the graph is scoped, so each binding is built on each request.
 */
public final class DaggerPopComponent implements PopComponent {
  private final PopModule popModule;

  private final Context context;

  private final String unitId;

  private final String appId;

  private final PopConfig popConfig;

  private final PrivacyPolicyUseCase privacyPolicyUseCase;

  private final FeedHandler feedHandler;

  private final Retrofit retrofit;

  /**
   * A self-reference handed to the subcomponent factories, which is how nested components reach
   * their parent.
   */
  private final DaggerPopComponent popComponent = this;

  private DaggerPopComponent(PopModule popModuleParam, Context contextParam, String unitIdParam,
      String appIdParam, AuthManager authManagerParam, PopConfig popConfigParam,
      BuzzAdBenefitBaseConfig buzzAdBenefitConfigParam,
      PrivacyPolicyUseCase privacyPolicyUseCaseParam, FeedConfig feedConfigParam,
      FeedHandler feedHandlerParam, Retrofit retrofitParam,
      FeedViewModelFactory feedViewModelFactoryParam, SdkFeedGame buzzRouletteParam) {
    this.popModule = popModuleParam;
    this.context = contextParam;
    this.unitId = unitIdParam;
    this.appId = appIdParam;
    this.popConfig = popConfigParam;
    this.privacyPolicyUseCase = privacyPolicyUseCaseParam;
    this.feedHandler = feedHandlerParam;
    this.retrofit = retrofitParam;
  }

  public static PopComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The module makes a DataStore for the context and app id on each call; no two callers get the
   * same instance through this component.
   */
  private DataStore dataStore() {
    return popModule.provideDataStore(context, appId);
  }

  private PopEventTracker popEventTracker() {
    // A new tracker with a new attribute map builder on each call, both tied to the stored app id.
    return PopEventTracker_Factory.newInstance(appId, AttributeMapBuilderImpl_Factory.newInstance());
  }

  /**
   * Builds the preview-message repository from four parts: a local config source and a local state
   * source, each given its own dataStore() result; a remote source over a client the module makes
   * from the Retrofit instance; and the module's remote config.
   */
  private CustomPreviewMessageRepositoryImpl customPreviewMessageRepositoryImpl() {
    return CustomPreviewMessageRepositoryImpl_Factory.newInstance(
        CustomPreviewMessageConfigLocalDataSource_Factory.newInstance(dataStore()),
        CustomPreviewMessageStateLocalDataSource_Factory.newInstance(dataStore()),
        CustomPreviewMessageConfigRemoteDataSource_Factory.newInstance(
            popModule.provideCustomPreviewMessageHttpClient(retrofit)),
        popModule.providePopRemoteConfig());
  }

  /**
   * Injects nothing; the BuzzAdPop passed in is left untouched, as are the activity and the
   * pedometer adapter below.
   */
  @Override
  public void inject(BuzzAdPop buzzAdPop) {
  }

  @Override
  public void inject(PopContentActivity popContentActivity) {
  }

  @Override
  public void inject(PedometerPopHeaderViewAdapter pedometerPopHeaderViewAdapter) {
  }

  /**
   * The only inject method that does work: it sets the adapter's PopConfig and a remote config the
   * module provides.
   */
  @Override
  public void inject(DefaultPopHeaderViewAdapter defaultPopHeaderViewAdapter) {
    injectDefaultPopHeaderViewAdapter(defaultPopHeaderViewAdapter);
  }

  @Override
  public BuzzAdPop buzzAdPop() {
    // A new BuzzAdPop on each call, so two calls never return the same object.
    return new BuzzAdPop();
  }

  @Override
  public PrivacyPolicyManager privacyPolicyManager() {
    return new PrivacyPolicyManager(privacyPolicyUseCase);
  }

  @Override
  public BuzzAdPopOptInManager popOptInManager() {
    // Each opt-in manager gets its own dataStore() result.
    return new BuzzAdPopOptInManager(dataStore());
  }

  @Override
  public PopConfig popConfig() {
    return popConfig;
  }

  @Override
  public PreloadAndShowPopUseCase preloadAndShowPopUseCase() {
    // Builds its own ShowPopUseCase, tracker and opt-in manager through the methods here, so
    // nothing is shared with objects handed out earlier.
    return PreloadAndShowPopUseCase_Factory.newInstance(feedHandler, showPopUseCase(), popEventTracker(), popOptInManager());
  }

  @Override
  public ShowPopUseCase showPopUseCase() {
    // Combines the stored context, app id, feed handler, config and privacy use case with a fresh
    // DataStore, preview-message use case and PopIntervalPolicy.
    return ShowPopUseCase_Factory.newInstance(context, appId, feedHandler, dataStore(), popConfig,
        customPreviewMessageUseCase(), new PopIntervalPolicy(), privacyPolicyUseCase);
  }

  @Override
  public FeedHandler feedHandler() {
    return feedHandler;
  }

  @Override
  public CustomPreviewMessageUseCase customPreviewMessageUseCase() {
    // The preview-message use case is keyed on the stored unit id and gets a freshly built
    // repository each time.
    return CustomPreviewMessageUseCase_Factory.newInstance(unitId, customPreviewMessageRepositoryImpl());
  }

  @Override
  public PottoComponent.Factory pottoComponent() {
    // Each call returns a new factory wrapping this component; pedometerComponent works the same
    // way.
    return new PottoComponentFactory(popComponent);
  }

  @Override
  public PedometerComponent.Factory pedometerComponent() {
    return new PedometerComponentFactory(popComponent);
  }

  private DefaultPopHeaderViewAdapter injectDefaultPopHeaderViewAdapter(
      DefaultPopHeaderViewAdapter instance) {
    DefaultPopHeaderViewAdapter_MembersInjector.injectPopConfig(instance, popConfig);
    // providePopRemoteConfig is called again here, separately from its call in the repository
    // method.
    DefaultPopHeaderViewAdapter_MembersInjector.injectPopRemoteConfig(instance, popModule.providePopRemoteConfig());
    return instance;
  }

  private static final class Factory implements PopComponent.Factory {
    @Override
    public PopComponent create(Context context, String unitId, String appId,
        AuthManager authManager, PopConfig popConfig, BuzzAdBenefitBaseConfig buzzAdBenefitConfig,
        PrivacyPolicyUseCase privacyPolicyUseCase, FeedConfig feedConfig, FeedHandler feedHandler,
        Retrofit retrofit, FeedViewModelFactory feedViewModelFactory, SdkFeedGame buzzRoulette) {
      // Every argument is checked, including those the component does not store, so a null input
      // fails here with NullPointerException rather than later.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(unitId);
      Preconditions.checkNotNull(appId);
      Preconditions.checkNotNull(authManager);
      Preconditions.checkNotNull(popConfig);
      Preconditions.checkNotNull(buzzAdBenefitConfig);
      Preconditions.checkNotNull(privacyPolicyUseCase);
      Preconditions.checkNotNull(feedConfig);
      Preconditions.checkNotNull(feedHandler);
      Preconditions.checkNotNull(retrofit);
      Preconditions.checkNotNull(feedViewModelFactory);
      Preconditions.checkNotNull(buzzRoulette);
      // Each created component gets its own PopModule.
      return new DaggerPopComponent(new PopModule(), context, unitId, appId, authManager, popConfig,
          buzzAdBenefitConfig, privacyPolicyUseCase, feedConfig, feedHandler, retrofit,
          feedViewModelFactory, buzzRoulette);
    }
  }

  private static final class PottoComponentFactory implements PottoComponent.Factory {
    private final DaggerPopComponent popComponent;

    private PottoComponentFactory(DaggerPopComponent popComponent) {
      this.popComponent = popComponent;
    }

    @Override
    public PottoComponent create() {
      return new PottoComponentImpl(popComponent);
    }
  }

  /**
   * Implements PottoComponent with no methods of its own, so the interface asks for none; it keeps
   * only the parent component.
   */
  private static final class PottoComponentImpl implements PottoComponent {
    private final DaggerPopComponent popComponent;

    private final PottoComponentImpl pottoComponentImpl = this;

    private PottoComponentImpl(DaggerPopComponent popComponent) {
      this.popComponent = popComponent;
    }
  }

  private static final class PedometerComponentFactory implements PedometerComponent.Factory {
    private final DaggerPopComponent popComponent;

    private PedometerComponentFactory(DaggerPopComponent popComponent) {
      this.popComponent = popComponent;
    }

    @Override
    public PedometerComponent create() {
      return new PedometerComponentImpl(popComponent);
    }
  }

  /**
   * Same shape as PottoComponentImpl, for the pedometer subcomponent.
   */
  private static final class PedometerComponentImpl implements PedometerComponent {
    private final DaggerPopComponent popComponent;

    private final PedometerComponentImpl pedometerComponentImpl = this;

    private PedometerComponentImpl(DaggerPopComponent popComponent) {
      this.popComponent = popComponent;
    }
  }
}
