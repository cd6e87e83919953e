/*
 * Builds a NativeAdLoader from a PottoConfig. get resolves the config through its provider and
 * hands it to PottoModule.INSTANCE.providePottoAdLoader, so each get call asks the module for a
 * loader, and the factory itself keeps none.
 */
package com.zenvitec.buzzad.benefit.pop.potto.di;

import com.zenvitec.buzzad.benefit.pop.potto.PottoConfig;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PottoModule_ProvidePottoAdLoaderFactory implements Factory<NativeAdLoader> {
  private final Provider<PottoConfig> configProvider;

  public PottoModule_ProvidePottoAdLoaderFactory(Provider<PottoConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public NativeAdLoader get() {
    return providePottoAdLoader(configProvider.get());
  }

  public static PottoModule_ProvidePottoAdLoaderFactory create(Provider<PottoConfig> configProvider) {
    return new PottoModule_ProvidePottoAdLoaderFactory(configProvider);
  }

  public static NativeAdLoader providePottoAdLoader(PottoConfig config) {
    // A null result from the module raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(PottoModule.INSTANCE.providePottoAdLoader(config));
  }
}
