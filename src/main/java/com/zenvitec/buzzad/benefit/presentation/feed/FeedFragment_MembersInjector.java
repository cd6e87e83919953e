/*
 * Fills the eight injectable fields of a FeedFragment from Dagger providers. The providers are
 * captured at construction, or through the static create method, and nothing is resolved until
 * injectMembers runs. injectMembers pulls one value from each provider, in the order the fields
 * are declared here, and hands it to a public static setter that assigns the field directly. The
 * app id is a plain String, so the AppId qualifier on its setter, not its type, marks which String
 * binding it expects.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.dagger.base.qualifier.AppId;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

  /**
   * The type alone does not say which String this yields. The choice is made by the AppId
   * qualifier where the binding is declared.
   */
  private final Provider<String> appIdProvider;

  private final Provider<OptInAndShowCommand> optInAndShowCommandProvider;

  private final Provider<FeedEventTracker> eventTrackerProvider;

  private final Provider<FeedViewModelFactory> feedViewModelFactoryProvider;

  private final Provider<SdkFeedGame> buzzRouletteProvider;

  private final Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * The constructor only stores the providers. No dependency is created until injectMembers calls
   * get(), so building the injector has no side effects.
   */
  public FeedFragment_MembersInjector(Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<String> appIdProvider, Provider<OptInAndShowCommand> optInAndShowCommandProvider,
      Provider<FeedEventTracker> eventTrackerProvider,
      Provider<FeedViewModelFactory> feedViewModelFactoryProvider,
      Provider<SdkFeedGame> buzzRouletteProvider,
      Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider,
      Provider<AuthManager> authManagerProvider) {
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.appIdProvider = appIdProvider;
    this.optInAndShowCommandProvider = optInAndShowCommandProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.feedViewModelFactoryProvider = feedViewModelFactoryProvider;
    this.buzzRouletteProvider = buzzRouletteProvider;
    this.getExternalProfileUseCaseProvider = getExternalProfileUseCaseProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Returns the same injector as the constructor, typed as the MembersInjector interface, and
   * takes the same arguments in the same order.
   */
  public static MembersInjector<FeedFragment> create(
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<String> appIdProvider, Provider<OptInAndShowCommand> optInAndShowCommandProvider,
      Provider<FeedEventTracker> eventTrackerProvider,
      Provider<FeedViewModelFactory> feedViewModelFactoryProvider,
      Provider<SdkFeedGame> buzzRouletteProvider,
      Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider,
      Provider<AuthManager> authManagerProvider) {
    return new FeedFragment_MembersInjector(privacyPolicyManagerProvider, appIdProvider, optInAndShowCommandProvider, eventTrackerProvider, feedViewModelFactoryProvider, buzzRouletteProvider, getExternalProfileUseCaseProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // No setter reads another field, so the order matters only if a provider has side effects. If
    // a get() throws partway, the fields already set stay set and the rest stay unset.
    injectPrivacyPolicyManager(instance, privacyPolicyManagerProvider.get());
    // The value delivered here is the qualified app id String. A null from the provider is stored
    // as is.
    injectAppId(instance, appIdProvider.get());
    injectOptInAndShowPopCommand(instance, optInAndShowCommandProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectFeedViewModelFactory(instance, feedViewModelFactoryProvider.get());
    injectBuzzRoulette(instance, buzzRouletteProvider.get());
    injectGetExternalProfileUseCase(instance, getExternalProfileUseCaseProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectPrivacyPolicyManager(FeedFragment instance,
      PrivacyPolicyManager privacyPolicyManager) {
    instance.privacyPolicyManager = privacyPolicyManager;
  }

  /**
   * The qualifier on this setter ties the String parameter to the AppId binding, which sets it
   * apart from any other String in the graph.
   */
  @AppId
  public static void injectAppId(FeedFragment instance, String appId) {
    instance.appId = appId;
  }

  public static void injectOptInAndShowPopCommand(FeedFragment instance,
      OptInAndShowCommand optInAndShowPopCommand) {
    // The setter and the field are named optInAndShowPopCommand, while the type is
    // OptInAndShowCommand. Renaming the field on FeedFragment means renaming this assignment too.
    instance.optInAndShowPopCommand = optInAndShowPopCommand;
  }

  public static void injectEventTracker(FeedFragment instance, FeedEventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectFeedViewModelFactory(FeedFragment instance,
      FeedViewModelFactory feedViewModelFactory) {
    instance.feedViewModelFactory = feedViewModelFactory;
  }

  /**
   * The buzzRoulette field holds an SdkFeedGame. The name follows the field, not the type.
   */
  public static void injectBuzzRoulette(FeedFragment instance, SdkFeedGame buzzRoulette) {
    instance.buzzRoulette = buzzRoulette;
  }

  public static void injectGetExternalProfileUseCase(FeedFragment instance,
      GetExternalProfileUseCase getExternalProfileUseCase) {
    instance.getExternalProfileUseCase = getExternalProfileUseCase;
  }

  /**
   * Every setter assigns with no null check, and calling one again replaces the earlier value.
   */
  public static void injectAuthManager(FeedFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
