/*
 * Supplies a BuzzAdInterstitial with its BuzzAdNavigator for Dagger. The navigator goes through a
 * setter on the instance, not a field assignment. injectMembers asks the provider for a navigator
 * each time it runs and forwards it to the static inject method. That static method also lets
 * other code set a navigator it already holds.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial;

import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuzzAdInterstitial_MembersInjector implements MembersInjector<BuzzAdInterstitial> {
  private final Provider<BuzzAdNavigator> navigatorProvider;

  public BuzzAdInterstitial_MembersInjector(Provider<BuzzAdNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BuzzAdInterstitial> create(
      Provider<BuzzAdNavigator> navigatorProvider) {
    return new BuzzAdInterstitial_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BuzzAdInterstitial instance) {
    injectSetBuzzAdNavigatorInternal$buzzad_benefit_interstitial_release(instance, navigatorProvider.get());
  }

  public static void injectSetBuzzAdNavigatorInternal$buzzad_benefit_interstitial_release(
      BuzzAdInterstitial instance, BuzzAdNavigator navigator) {
    // Delegates to the instance's setter, so any logic inside that setter runs during injection.
    instance.setBuzzAdNavigatorInternal$buzzad_benefit_interstitial_release(navigator);
  }
}
