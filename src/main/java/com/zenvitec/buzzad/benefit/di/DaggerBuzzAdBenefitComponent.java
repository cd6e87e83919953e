/*
 * Builds the per-app benefit graph from context, app id and config. It owns only two scoped
 * bindings, a Retrofit on the BASE server URL and a DataStore, each built on first use. Nearly
 * every other getter reads through BuzzAdBenefitBase.getInstance() at call time, either its
 * component or its core. Those getters depend on that singleton already holding a component, and
 * they build new objects there on each call. The subcomponent factories check the unit id and
 * return implementations that also reach the base graph through base().
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.network.RetrofitFactory;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.interactor.BuzzRouletteInteractor;
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop;
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponent;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzAdInterstitial;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzAdInterstitial_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.interstitial.di.InterstitialComponent;
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponent;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrlSettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Written by hand in the shape Dagger generates for {@link BuzzAdBenefitComponent} (no annotation
 * processor runs in this build). The bindings the SDK's base component already holds (auth, units,
 * privacy, rewards, points, external profile) are read from it, so both graphs share them.
 */
public final class DaggerBuzzAdBenefitComponent implements BuzzAdBenefitComponent {
  private final Context context;

  private final String appId;

  private final BuzzAdBenefitConfig buzzAdBenefitConfig;

  /**
   * Handed to each subcomponent factory. The implementations those factories create do their work
   * through the static base().
   */
  private final DaggerBuzzAdBenefitComponent buzzAdBenefitComponent = this;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<DataStore> provideDataStoreProvider;

  private DaggerBuzzAdBenefitComponent(Context contextParam, String appIdParam,
      BuzzAdBenefitConfig buzzAdBenefitConfigParam) {
    this.context = contextParam;
    this.appId = appIdParam;
    this.buzzAdBenefitConfig = buzzAdBenefitConfigParam;
    initialize();
  }

  public static BuzzAdBenefitComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // The BASE URL is read from ServerUrlSettings on the first getRetrofit() call and fixed from
    // then on, so later URL changes don't reach this instance.
    this.provideRetrofitProvider = DoubleCheck.provider(() -> RetrofitFactory.INSTANCE.create(context,
        ServerUrlSettings.INSTANCE.get(ServerDomain.BASE).getUrl()));
    // Scoped here, unlike the DataStore provider in the base component. Every getDataStore() call
    // returns the one instance made on first use.
    this.provideDataStoreProvider = DoubleCheck.provider(() -> BuzzAdBenefitBaseModule.INSTANCE.provideDataStore(context, appId));
  }

  /**
   * Static so the static nested implementations can call it. It looks up the singleton on every
   * call and caches nothing.
   */
  private static BuzzAdBenefitBaseComponent base() {
    return BuzzAdBenefitBase.getInstance().getComponent();
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public String getAppId() {
    return appId;
  }

  @Override
  public BuzzAdBenefitConfig getBuzzAdBenefitConfig() {
    return buzzAdBenefitConfig;
  }

  @Override
  public AuthManager getAuthManager() {
    // Goes through the base singleton's core rather than base(), so it returns whatever
    // AuthManager that core holds.
    return BuzzAdBenefitBase.getInstance().getCore().getAuthManager();
  }

  @Override
  public PrivacyPolicyUseCase getPrivacyPolicyUseCase() {
    // Each call builds a new use case in the base graph, with its own repository but the base
    // graph's shared event manager.
    return base().privacyPolicyUseCase();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public UnitManager getUnitManager() {
    return base().unitManager();
  }

  @Override
  public OptInAndShowCommand getOptInAndShowPopCommand() {
    // The returned command ignores feedUnitId and shows the pop for any unit, using the context
    // given to the command.
    return (commandContext, feedUnitId) -> BuzzAdPop.getInstance().showPop(commandContext);
  }

  @Override
  public BaseRewardUseCase getBaseRewardUseCase() {
    return base().baseRewardUseCase();
  }

  @Override
  public GetExternalProfileUseCase getGetExternalProfileUseCase() {
    return base().getExternalProfileUseCase();
  }

  @Override
  public PointManager getPointManager() {
    // Delegates to the base graph, which passes its shared core to the module each time.
    return base().pointManager();
  }

  @Override
  public SdkFeedGame getBuzzRoulette() {
    // Not built here: it comes from BuzzRouletteInteractor's static accessor.
    return BuzzRouletteInteractor.getBuzzRoulette();
  }

  @Override
  public DataStore getDataStore() {
    return provideDataStoreProvider.get();
  }

  @Override
  public InterstitialComponent.Factory getInterstitialComponentFactory() {
    // A new factory per call, each holding this component.
    return new InterstitialComponentFactory(buzzAdBenefitComponent);
  }

  @Override
  public NativeComponent.Factory getNativeComponentFactory() {
    return new NativeComponentFactory(buzzAdBenefitComponent);
  }

  @Override
  public PushComponent.Factory getPushComponentFactory() {
    return new PushComponentFactory(buzzAdBenefitComponent);
  }

  private static final class Factory implements BuzzAdBenefitComponent.Factory {
    @Override
    public BuzzAdBenefitComponent create(Context context, String appId,
        BuzzAdBenefitConfig buzzAdBenefitConfig) {
      // Any null argument throws NullPointerException before the component is built.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(appId);
      Preconditions.checkNotNull(buzzAdBenefitConfig);
      return new DaggerBuzzAdBenefitComponent(context, appId, buzzAdBenefitConfig);
    }
  }

  private static final class InterstitialComponentFactory implements InterstitialComponent.Factory {
    private final DaggerBuzzAdBenefitComponent buzzAdBenefitComponent;

    private InterstitialComponentFactory(DaggerBuzzAdBenefitComponent buzzAdBenefitComponent) {
      this.buzzAdBenefitComponent = buzzAdBenefitComponent;
    }

    @Override
    public InterstitialComponent create(String unitId) {
      // A null unit id throws. Any other id gets an implementation with no per-unit state, so all
      // units receive equivalent components.
      Preconditions.checkNotNull(unitId);
      return new InterstitialComponentImpl();
    }
  }

  private static final class InterstitialComponentImpl implements InterstitialComponent {
    @Override
    public void inject(BuzzAdInterstitial buzzAdInterstitial) {
      injectBuzzAdInterstitial(buzzAdInterstitial);
    }

    private BuzzAdInterstitial injectBuzzAdInterstitial(BuzzAdInterstitial instance) {
      // The navigator is fetched from the base graph at inject time: the default navigator given
      // to that graph's factory.
      BuzzAdInterstitial_MembersInjector.injectSetBuzzAdNavigatorInternal$buzzad_benefit_interstitial_release(instance, base().feedLink());
      return instance;
    }
  }

  private static final class NativeComponentFactory implements NativeComponent.Factory {
    private final DaggerBuzzAdBenefitComponent buzzAdBenefitComponent;

    private NativeComponentFactory(DaggerBuzzAdBenefitComponent buzzAdBenefitComponent) {
      this.buzzAdBenefitComponent = buzzAdBenefitComponent;
    }

    @Override
    public NativeComponent create(String unitId) {
      // Same rule as the interstitial factory: a null id throws, and a non-null id yields a
      // stateless implementation.
      Preconditions.checkNotNull(unitId);
      return new NativeComponentImpl();
    }
  }

  private static final class NativeComponentImpl implements NativeComponent {
  }

  private static final class PushComponentFactory implements PushComponent.Factory {
    private final DaggerBuzzAdBenefitComponent buzzAdBenefitComponent;

    private PushComponentFactory(DaggerBuzzAdBenefitComponent buzzAdBenefitComponent) {
      this.buzzAdBenefitComponent = buzzAdBenefitComponent;
    }

    @Override
    public PushComponent create() {
      return new PushComponentImpl();
    }
  }

  private static final class PushComponentImpl implements PushComponent {
  }
}
