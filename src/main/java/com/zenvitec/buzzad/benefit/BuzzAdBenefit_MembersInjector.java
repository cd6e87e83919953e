/*
 * Sets the three injectable fields of a BuzzAdBenefit instance from Dagger providers.
 * injectMembers asks each provider for a value at the moment of the call. It assigns each value
 * through one static setter per field, in the order error tracker, privacy policy manager,
 * external profile use case. The static setters can also be called on their own to set a single
 * field. The fields are written directly, so they must be visible from this package.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.lib.errortracker.BuzzErrorTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuzzAdBenefit_MembersInjector implements MembersInjector<BuzzAdBenefit> {
  private final Provider<BuzzErrorTracker> errorTrackerProvider;

  private final Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

  private final Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider;

  public BuzzAdBenefit_MembersInjector(Provider<BuzzErrorTracker> errorTrackerProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider) {
    this.errorTrackerProvider = errorTrackerProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.getExternalProfileUseCaseProvider = getExternalProfileUseCaseProvider;
  }

  /**
   * Only wraps the given providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<BuzzAdBenefit> create(
      Provider<BuzzErrorTracker> errorTrackerProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider) {
    return new BuzzAdBenefit_MembersInjector(errorTrackerProvider, privacyPolicyManagerProvider, getExternalProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(BuzzAdBenefit instance) {
    // get() is called on every injection, so whether instances are shared between injections
    // depends on how each provider is scoped.
    injectErrorTracker(instance, errorTrackerProvider.get());
    injectPrivacyPolicyManager(instance, privacyPolicyManagerProvider.get());
    injectGetExternalProfileUseCase(instance, getExternalProfileUseCaseProvider.get());
  }

  /**
   * Plain field assignment with no null check: whatever the provider returned is stored as is.
   */
  public static void injectErrorTracker(BuzzAdBenefit instance, BuzzErrorTracker errorTracker) {
    instance.errorTracker = errorTracker;
  }

  public static void injectPrivacyPolicyManager(BuzzAdBenefit instance,
      PrivacyPolicyManager privacyPolicyManager) {
    instance.privacyPolicyManager = privacyPolicyManager;
  }

  public static void injectGetExternalProfileUseCase(BuzzAdBenefit instance,
      GetExternalProfileUseCase getExternalProfileUseCase) {
    instance.getExternalProfileUseCase = getExternalProfileUseCase;
  }
}
