/*
 * Instances come only from factory(). Factory.create checks its arguments, the private constructor
 * stores them, and initialize then sets up the FeedItemLoaderManager provider before any binding
 * can be asked for. Each provision method builds its object from the stored arguments, calling
 * other provision methods for its parts. Each inject method fills an Android class's fields
 * through its MembersInjector. Every loader manager request goes through one provider, so the
 * handler, view model factories, TotalRewardUseCase and PreloaderUseCase of one component use the
 * same manager, while a second component would hold its own.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetDialogFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetFeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetFeedFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFullscreenActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFullscreenActivity_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigCacheDataSource;
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigDefaultDataSource;
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigRemoteDataSource;
import com.zenvitec.buzzad.benefit.presentation.feed.data.repository.FeedRemoteConfigRepositoryImpl;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedRemoteConfigUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.PreloaderUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.entrypoint.FeedPromotionView;
import com.zenvitec.buzzad.benefit.presentation.feed.entrypoint.FeedPromotionViewModel_Factory;
import com.zenvitec.buzzad.benefit.presentation.feed.entrypoint.FeedPromotionView_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.feed.navigation.FeedNavigator;
import com.zenvitec.buzzad.benefit.presentation.feed.settings.SettingsFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.settings.SettingsFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory_Factory;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.InquiryGetNotificationCountUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.SettingsGetNotificationCountUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette.RouletteGetNotificationCountUseCase;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Written by hand in the shape Dagger generates for {@link FeedComponent} (no annotation
 * processor runs in this build): the scoped FeedItemLoaderManager is a DoubleCheck provider, the
 * other bindings are built on each request.
 */
public final class DaggerFeedComponent implements FeedComponent {
  /**
   * These fields keep the factory's arguments unchanged for the component's life, so one component
   * serves exactly one app id, unit id and feed config.
   */
  private final Context context;

  /**
   * Sent by the remote config source as the app id query, and passed to the handler, the feed
   * fragment and the config service.
   */
  private final String appId;

  /**
   * Serves as the unit id of the config repository, the config service and every event tracker.
   */
  private final String unitId;

  /**
   * Shared by the handler, the view model factory, the preloader, TotalRewardUseCase and the
   * promotion view model.
   */
  private final FeedConfig feedConfig;

  private final PrivacyPolicyUseCase privacyPolicyUseCase;

  /**
   * Used only to build the remote config source.
   */
  private final Retrofit retrofit;

  /**
   * Feeds the loader manager provider and the handler.
   */
  private final UnitManager unitManager;

  private final OptInAndShowCommand optInAndShowCommand;

  private final AuthManager authManager;

  private final BaseRewardUseCase baseRewardUseCase;

  private final GetExternalProfileUseCase getExternalProfileUseCase;

  private final PointManager pointManager;

  /**
   * Backs the roulette notification count in the toolbar, and is injected into the fullscreen
   * activity and both feed fragments.
   */
  private final SdkFeedGame buzzRoulette;

  /**
   * Used only to back the config cache source.
   */
  private final DataStore dataStore;

  private final DaggerFeedComponent feedComponent = this;

  /**
   * Null until initialize runs; every manager request reads it.
   */
  private Provider<FeedItemLoaderManager> providesFeedItemLoaderManagerProvider;

  /**
   * Private, so only Factory.create builds it. initialize must run before any provision or inject
   * method, since all of them may read the provider it sets.
   */
  private DaggerFeedComponent(Context contextParam, String appIdParam, String unitIdParam,
      FeedConfig feedConfigParam, BuzzAdBenefitBaseConfig buzzAdBenefitConfigParam,
      PrivacyPolicyUseCase privacyPolicyUseCaseParam, Retrofit retrofitParam,
      UnitManager unitManagerParam, OptInAndShowCommand optInAndShowCommandParam,
      AuthManager authManagerParam, BaseRewardUseCase baseRewardUseCaseParam,
      GetExternalProfileUseCase getExternalProfileUseCaseParam, PointManager pointManagerParam,
      SdkFeedGame buzzRouletteParam, DataStore dataStoreParam) {
    this.context = contextParam;
    this.appId = appIdParam;
    this.unitId = unitIdParam;
    this.feedConfig = feedConfigParam;
    this.privacyPolicyUseCase = privacyPolicyUseCaseParam;
    this.retrofit = retrofitParam;
    this.unitManager = unitManagerParam;
    this.optInAndShowCommand = optInAndShowCommandParam;
    this.authManager = authManagerParam;
    this.baseRewardUseCase = baseRewardUseCaseParam;
    this.getExternalProfileUseCase = getExternalProfileUseCaseParam;
    this.pointManager = pointManagerParam;
    this.buzzRoulette = buzzRouletteParam;
    this.dataStore = dataStoreParam;
    initialize();
  }

  /**
   * Each call returns a new, stateless Factory.
   */
  public static FeedComponent.Factory factory() {
    return new Factory();
  }

  private void initialize() {
    // DoubleCheck runs the module method on the first get() only and returns that same instance
    // afterwards.
    this.providesFeedItemLoaderManagerProvider = DoubleCheck.provider(
        () -> FeedModule.Companion.providesFeedItemLoaderManager(unitManager));
  }

  /**
   * Each call makes a new manager: feedHandler() alone makes two, one for the constructor and one
   * for field injection.
   */
  private PrivacyPolicyManager privacyPolicyManager() {
    return FeedModule.Companion.providePrivacyPolicyManager(privacyPolicyUseCase);
  }

  /**
   * Each call makes a new use case, always over the component's single loader manager.
   */
  private TotalRewardUseCase totalRewardUseCase() {
    return FeedModule.Companion.providesTotalRewardUseCase(feedConfig, providesFeedItemLoaderManagerProvider.get());
  }

  /**
   * Each call builds fresh cache, default and remote sources. The default and remote sources take
   * the same parameter type, so only argument position tells them apart here.
   */
  private FeedRemoteConfigRepositoryImpl feedRemoteConfigRepositoryImpl() {
    return new FeedRemoteConfigRepositoryImpl(unitId, new FeedRemoteConfigCacheDataSource(dataStore),
        new FeedRemoteConfigDefaultDataSource(), new FeedRemoteConfigRemoteDataSource(retrofit, appId));
  }

  private FeedRemoteConfigService feedRemoteConfigService() {
    // Each service gets its own use case over a newly built repository.
    return new FeedRemoteConfigService(context, appId, unitId,
        new FeedRemoteConfigUseCase(feedRemoteConfigRepositoryImpl()), authManager);
  }

  private PreloaderUseCase preloaderUseCase() {
    // Combines the privacy manager, a new config service and the shared loader manager.
    return new PreloaderUseCase(feedConfig, privacyPolicyManager(), feedRemoteConfigService(),
        providesFeedItemLoaderManagerProvider.get());
  }

  private FeedToolbarMenuFactory feedToolbarMenuFactory() {
    // The roulette count comes from buzzRoulette; the settings and inquiry counts take no
    // arguments.
    return FeedToolbarMenuFactory_Factory.newInstance(new RouletteGetNotificationCountUseCase(buzzRoulette),
        new SettingsGetNotificationCountUseCase(), new InquiryGetNotificationCountUseCase());
  }

  /**
   * Each public inject overload hands off to its private helper, which sets the members and
   * returns the instance.
   */
  @Override
  public void inject(FeedFullscreenActivity feedFullscreenActivity) {
    injectFeedFullscreenActivity(feedFullscreenActivity);
  }

  @Override
  public void inject(FeedBottomSheetActivity feedBottomSheetActivity) {
  }

  @Override
  public void inject(FeedBottomSheetDialogFragment feedBottomSheetDialogFragment) {
  }

  @Override
  public void inject(FeedPromotionView feedPromotionView) {
    injectFeedPromotionView(feedPromotionView);
  }

  @Override
  public void inject(FeedHandler feedHandler) {
    injectFeedHandler(feedHandler);
  }

  @Override
  public void inject(FeedFragment feedFragment) {
    injectFeedFragment(feedFragment);
  }

  @Override
  public void inject(FeedBottomSheetFeedFragment feedBottomSheetFeedFragment) {
    injectFeedBottomSheetFeedFragment(feedBottomSheetFeedFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public FeedViewModelFactory feedViewModelFactory() {
    // Each call builds a new factory with its own TotalRewardUseCase and config service but the
    // shared loader manager, so every injected activity or fragment gets its own factory.
    return new FeedViewModelFactory(context, feedConfig, authManager, privacyPolicyUseCase,
        pointManager, baseRewardUseCase, providesFeedItemLoaderManagerProvider.get(),
        totalRewardUseCase(), feedRemoteConfigService());
  }

  @Override
  public FeedHandler feedHandler() {
    // The constructor arguments and the injected fields overlap: feedConfig, unitManager and appId
    // are passed both ways, and the privacy manager given by injection is a second instance.
    return injectFeedHandler(new FeedHandler(feedConfig, unitManager, appId, privacyPolicyManager()));
  }

  /**
   * Each injection gets a new view model factory, toolbar factory and event tracker.
   */
  private FeedFullscreenActivity injectFeedFullscreenActivity(FeedFullscreenActivity instance) {
    FeedFullscreenActivity_MembersInjector.injectFeedViewModelFactory(instance, feedViewModelFactory());
    FeedFullscreenActivity_MembersInjector.injectAuthManager(instance, authManager);
    FeedFullscreenActivity_MembersInjector.injectBuzzRoulette(instance, buzzRoulette);
    FeedFullscreenActivity_MembersInjector.injectToolbarMenuFactory(instance, feedToolbarMenuFactory());
    FeedFullscreenActivity_MembersInjector.injectFeedEventTracker(instance, FeedModule.Companion.provideFeedEventTracker(unitId));
    return instance;
  }

  private FeedPromotionView injectFeedPromotionView(FeedPromotionView instance) {
    // Each injection gets a new view model, made directly from feedConfig, authManager and
    // baseRewardUseCase.
    FeedPromotionView_MembersInjector.injectViewModel(instance,
        FeedPromotionViewModel_Factory.newInstance(feedConfig, authManager, baseRewardUseCase));
    return instance;
  }

  private FeedHandler injectFeedHandler(FeedHandler instance) {
    FeedHandler_MembersInjector.injectFeedConfig(instance, feedConfig);
    FeedHandler_MembersInjector.injectPrivacyPolicyManager(instance, privacyPolicyManager());
    FeedHandler_MembersInjector.injectUnitManager(instance, unitManager);
    FeedHandler_MembersInjector.injectAppId(instance, appId);
    // The handler and its preloader both end up with the one loader manager held by the provider.
    FeedHandler_MembersInjector.injectFeedItemLoaderManager(instance, providesFeedItemLoaderManagerProvider.get());
    FeedHandler_MembersInjector.injectTotalRewardUseCase(instance, totalRewardUseCase());
    FeedHandler_MembersInjector.injectPreloaderUseCase(instance, preloaderUseCase());
    return instance;
  }

  /**
   * Fields are set in the order shown; each call builds a fresh view model factory and event
   * tracker, and the rest are stored arguments.
   */
  private FeedFragment injectFeedFragment(FeedFragment instance) {
    FeedFragment_MembersInjector.injectPrivacyPolicyManager(instance, privacyPolicyManager());
    FeedFragment_MembersInjector.injectAppId(instance, appId);
    FeedFragment_MembersInjector.injectOptInAndShowPopCommand(instance, optInAndShowCommand);
    FeedFragment_MembersInjector.injectEventTracker(instance, FeedModule.Companion.provideFeedEventTracker(unitId));
    FeedFragment_MembersInjector.injectFeedViewModelFactory(instance, feedViewModelFactory());
    FeedFragment_MembersInjector.injectBuzzRoulette(instance, buzzRoulette);
    FeedFragment_MembersInjector.injectGetExternalProfileUseCase(instance, getExternalProfileUseCase);
    FeedFragment_MembersInjector.injectAuthManager(instance, authManager);
    return instance;
  }

  /**
   * The same members as the fullscreen activity, minus the auth manager.
   */
  private FeedBottomSheetFeedFragment injectFeedBottomSheetFeedFragment(
      FeedBottomSheetFeedFragment instance) {
    FeedBottomSheetFeedFragment_MembersInjector.injectFeedViewModelFactory(instance, feedViewModelFactory());
    FeedBottomSheetFeedFragment_MembersInjector.injectFeedEventTracker(instance, FeedModule.Companion.provideFeedEventTracker(unitId));
    FeedBottomSheetFeedFragment_MembersInjector.injectToolbarMenuFactory(instance, feedToolbarMenuFactory());
    FeedBottomSheetFeedFragment_MembersInjector.injectBuzzRoulette(instance, buzzRoulette);
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // Each injection gets a new FeedNavigator.
    SettingsFragment_MembersInjector.injectFeedNavigator(instance, new FeedNavigator());
    return instance;
  }

  private static final class Factory implements FeedComponent.Factory {
    /**
     * Each listed check throws NullPointerException on a null argument, so a missing dependency
     * fails here at creation instead of later inside some binding.
     */
    @Override
    public FeedComponent create(Context context, String appId, String unitId,
        FeedConfig feedConfig, BuzzAdBenefitBaseConfig buzzAdBenefitConfig,
        PrivacyPolicyUseCase privacyPolicyUseCase, Retrofit retrofit, UnitManager unitManager,
        OptInAndShowCommand optInAndShowCommand, AuthManager authManager,
        BaseRewardUseCase baseRewardUseCase, GetExternalProfileUseCase getExternalProfileUseCase,
        PointManager pointManager, SdkFeedGame buzzRoulette, DataStore dataStore) {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(appId);
      Preconditions.checkNotNull(unitId);
      Preconditions.checkNotNull(feedConfig);
      Preconditions.checkNotNull(buzzAdBenefitConfig);
      Preconditions.checkNotNull(privacyPolicyUseCase);
      Preconditions.checkNotNull(retrofit);
      Preconditions.checkNotNull(unitManager);
      Preconditions.checkNotNull(optInAndShowCommand);
      Preconditions.checkNotNull(authManager);
      Preconditions.checkNotNull(baseRewardUseCase);
      Preconditions.checkNotNull(getExternalProfileUseCase);
      Preconditions.checkNotNull(buzzRoulette);
      Preconditions.checkNotNull(dataStore);
      // Arguments go to the constructor in its parameter order; swapping two Strings such as appId
      // and unitId would still compile.
      return new DaggerFeedComponent(context, appId, unitId, feedConfig, buzzAdBenefitConfig, privacyPolicyUseCase, retrofit, unitManager, optInAndShowCommand, authManager, baseRewardUseCase, getExternalProfileUseCase, pointManager, buzzRoulette, dataStore);
    }
  }
}
