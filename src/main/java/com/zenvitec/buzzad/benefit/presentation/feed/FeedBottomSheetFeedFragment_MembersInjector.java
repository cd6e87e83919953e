/*
 * Fills the four injectable fields of a FeedBottomSheetFeedFragment from Dagger providers. The
 * constructor, or the static create method, only stores the providers. injectMembers then calls
 * get() on each provider in a fixed order and passes the value to a static setter that writes
 * straight into the fragment's field. The setters are public and static, so code that already
 * holds a value can set one field without building an injector.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBottomSheetFeedFragment_MembersInjector implements MembersInjector<FeedBottomSheetFeedFragment> {
  private final Provider<FeedViewModelFactory> viewModelFactoryProvider;

  private final Provider<FeedEventTracker> feedEventTrackerProvider;

  private final Provider<FeedToolbarMenuFactory> toolbarMenuFactoryProvider;

  /**
   * This provider fills the fragment's buzzRoulette field with an SdkFeedGame, so the provider
   * takes its name from the field, not from the type.
   */
  private final Provider<SdkFeedGame> buzzRouletteProvider;

  public FeedBottomSheetFeedFragment_MembersInjector(
      Provider<FeedViewModelFactory> viewModelFactoryProvider,
      Provider<FeedEventTracker> feedEventTrackerProvider,
      Provider<FeedToolbarMenuFactory> toolbarMenuFactoryProvider,
      Provider<SdkFeedGame> buzzRouletteProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.feedEventTrackerProvider = feedEventTrackerProvider;
    this.toolbarMenuFactoryProvider = toolbarMenuFactoryProvider;
    this.buzzRouletteProvider = buzzRouletteProvider;
  }

  /**
   * Returns the same injector as the constructor, but typed as the MembersInjector interface so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<FeedBottomSheetFeedFragment> create(
      Provider<FeedViewModelFactory> viewModelFactoryProvider,
      Provider<FeedEventTracker> feedEventTrackerProvider,
      Provider<FeedToolbarMenuFactory> toolbarMenuFactoryProvider,
      Provider<SdkFeedGame> buzzRouletteProvider) {
    return new FeedBottomSheetFeedFragment_MembersInjector(viewModelFactoryProvider, feedEventTrackerProvider, toolbarMenuFactoryProvider, buzzRouletteProvider);
  }

  @Override
  public void injectMembers(FeedBottomSheetFeedFragment instance) {
    // Each provider is asked once per injectMembers call, so whether two fragments share an
    // instance depends on how the provider is bound. If a get() throws, the fields set before it
    // keep their values and the later ones stay unset.
    injectFeedViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFeedEventTracker(instance, feedEventTrackerProvider.get());
    injectToolbarMenuFactory(instance, toolbarMenuFactoryProvider.get());
    injectBuzzRoulette(instance, buzzRouletteProvider.get());
  }

  public static void injectFeedViewModelFactory(FeedBottomSheetFeedFragment instance,
      FeedViewModelFactory feedViewModelFactory) {
    // The setter assigns the field directly, with no null check, so a null from the provider ends
    // up in the fragment. The field must be visible from this package.
    instance.feedViewModelFactory = feedViewModelFactory;
  }

  public static void injectFeedEventTracker(FeedBottomSheetFeedFragment instance,
      FeedEventTracker feedEventTracker) {
    instance.feedEventTracker = feedEventTracker;
  }

  public static void injectToolbarMenuFactory(FeedBottomSheetFeedFragment instance,
      FeedToolbarMenuFactory toolbarMenuFactory) {
    instance.toolbarMenuFactory = toolbarMenuFactory;
  }

  public static void injectBuzzRoulette(FeedBottomSheetFeedFragment instance,
      SdkFeedGame buzzRoulette) {
    instance.buzzRoulette = buzzRoulette;
  }
}
