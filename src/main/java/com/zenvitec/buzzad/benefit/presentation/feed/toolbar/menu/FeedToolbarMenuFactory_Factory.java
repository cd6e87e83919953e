/*
 * Builds FeedToolbarMenuFactory objects for Dagger from three notification-count use cases:
 * roulette, settings and inquiry. The factory stores only providers, so no use case is resolved
 * until get runs. get reads the three providers in constructor order and passes the results to
 * newInstance, which runs the FeedToolbarMenuFactory constructor. create offers the same
 * construction as the public constructor, and newInstance serves callers that already hold the
 * three use cases. The three parameter types differ, so a mismatched argument order fails to
 * compile instead of wiring the wrong count source.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu;

import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.InquiryGetNotificationCountUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.SettingsGetNotificationCountUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette.RouletteGetNotificationCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedToolbarMenuFactory_Factory implements Factory<FeedToolbarMenuFactory> {
  private final Provider<RouletteGetNotificationCountUseCase> rouletteUseCaseProvider;

  private final Provider<SettingsGetNotificationCountUseCase> settingsUseCaseProvider;

  private final Provider<InquiryGetNotificationCountUseCase> inquiryUseCaseProvider;

  public FeedToolbarMenuFactory_Factory(
      Provider<RouletteGetNotificationCountUseCase> rouletteUseCaseProvider,
      Provider<SettingsGetNotificationCountUseCase> settingsUseCaseProvider,
      Provider<InquiryGetNotificationCountUseCase> inquiryUseCaseProvider) {
    this.rouletteUseCaseProvider = rouletteUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.inquiryUseCaseProvider = inquiryUseCaseProvider;
  }

  public static FeedToolbarMenuFactory_Factory create(
      Provider<RouletteGetNotificationCountUseCase> rouletteUseCaseProvider,
      Provider<SettingsGetNotificationCountUseCase> settingsUseCaseProvider,
      Provider<InquiryGetNotificationCountUseCase> inquiryUseCaseProvider) {
    return new FeedToolbarMenuFactory_Factory(rouletteUseCaseProvider, settingsUseCaseProvider, inquiryUseCaseProvider);
  }

  public static FeedToolbarMenuFactory newInstance(
      RouletteGetNotificationCountUseCase rouletteUseCase,
      SettingsGetNotificationCountUseCase settingsUseCase,
      InquiryGetNotificationCountUseCase inquiryUseCase) {
    return new FeedToolbarMenuFactory(rouletteUseCase, settingsUseCase, inquiryUseCase);
  }

  @Override
  public FeedToolbarMenuFactory get() {
    // Each call reads all three providers once and returns a newly constructed menu factory;
    // calling get twice yields two separate FeedToolbarMenuFactory objects.
    return newInstance(rouletteUseCaseProvider.get(), settingsUseCaseProvider.get(), inquiryUseCaseProvider.get());
  }
}
