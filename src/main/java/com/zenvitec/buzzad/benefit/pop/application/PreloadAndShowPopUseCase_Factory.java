/*
 * Builds PreloadAndShowPopUseCase objects for Dagger from four providers: a feed handler, a
 * ShowPopUseCase, a pop event tracker and an opt-in manager. Each get() call reads one value from
 * every provider and hands them in that order to newInstance, which calls the constructor. The
 * factory keeps no built instance, so whether dependencies are shared or recreated depends only on
 * how the providers themselves behave.
 */
package com.zenvitec.buzzad.benefit.pop.application;

import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreloadAndShowPopUseCase_Factory implements Factory<PreloadAndShowPopUseCase> {
  /**
   * The four provider fields are only stored by the constructor and are read only inside get(), so
   * no dependency is resolved until an instance is requested.
   */
  private final Provider<FeedHandler> feedHandlerProvider;

  private final Provider<ShowPopUseCase> showPopUseCaseProvider;

  private final Provider<PopEventTracker> popEventTrackerProvider;

  private final Provider<BuzzAdPopOptInManager> buzzAdPopOptInManagerProvider;

  public PreloadAndShowPopUseCase_Factory(Provider<FeedHandler> feedHandlerProvider,
      Provider<ShowPopUseCase> showPopUseCaseProvider,
      Provider<PopEventTracker> popEventTrackerProvider,
      Provider<BuzzAdPopOptInManager> buzzAdPopOptInManagerProvider) {
    this.feedHandlerProvider = feedHandlerProvider;
    this.showPopUseCaseProvider = showPopUseCaseProvider;
    this.popEventTrackerProvider = popEventTrackerProvider;
    this.buzzAdPopOptInManagerProvider = buzzAdPopOptInManagerProvider;
  }

  @Override
  public PreloadAndShowPopUseCase get() {
    // The providers are queried left to right in constructor argument order; if one throws, the
    // later ones are never asked and no use case is built.
    return newInstance(feedHandlerProvider.get(), showPopUseCaseProvider.get(), popEventTrackerProvider.get(), buzzAdPopOptInManagerProvider.get());
  }

  /**
   * Every call returns a new factory around the given providers; nothing is cached in this method.
   */
  public static PreloadAndShowPopUseCase_Factory create(Provider<FeedHandler> feedHandlerProvider,
      Provider<ShowPopUseCase> showPopUseCaseProvider,
      Provider<PopEventTracker> popEventTrackerProvider,
      Provider<BuzzAdPopOptInManager> buzzAdPopOptInManagerProvider) {
    return new PreloadAndShowPopUseCase_Factory(feedHandlerProvider, showPopUseCaseProvider, popEventTrackerProvider, buzzAdPopOptInManagerProvider);
  }

  /**
   * Skips the providers for callers that already hold all four dependencies; it forwards them by
   * position and adds no null checks of its own.
   */
  public static PreloadAndShowPopUseCase newInstance(FeedHandler feedHandler,
      ShowPopUseCase showPopUseCase, PopEventTracker popEventTracker,
      BuzzAdPopOptInManager buzzAdPopOptInManager) {
    return new PreloadAndShowPopUseCase(feedHandler, showPopUseCase, popEventTracker, buzzAdPopOptInManager);
  }
}
