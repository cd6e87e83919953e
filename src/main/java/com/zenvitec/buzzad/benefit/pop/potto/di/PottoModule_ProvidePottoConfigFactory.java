/*
 * Produces a PottoConfig from a config id string and the base benefit config. Both are taken from
 * their providers on every get call and passed in that order to
 * PottoModule.INSTANCE.providePottoConfig.
 */
package com.zenvitec.buzzad.benefit.pop.potto.di;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.pop.potto.PottoConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PottoModule_ProvidePottoConfigFactory implements Factory<PottoConfig> {
  /**
   * Supplies the String id argument, which comes first in providePottoConfig's parameter list.
   */
  private final Provider<String> configIdProvider;

  private final Provider<BuzzAdBenefitBaseConfig> benefitConfigProvider;

  public PottoModule_ProvidePottoConfigFactory(Provider<String> configIdProvider,
      Provider<BuzzAdBenefitBaseConfig> benefitConfigProvider) {
    this.configIdProvider = configIdProvider;
    this.benefitConfigProvider = benefitConfigProvider;
  }

  @Override
  public PottoConfig get() {
    return providePottoConfig(configIdProvider.get(), benefitConfigProvider.get());
  }

  public static PottoModule_ProvidePottoConfigFactory create(Provider<String> configIdProvider,
      Provider<BuzzAdBenefitBaseConfig> benefitConfigProvider) {
    return new PottoModule_ProvidePottoConfigFactory(configIdProvider, benefitConfigProvider);
  }

  public static PottoConfig providePottoConfig(String configId,
      BuzzAdBenefitBaseConfig benefitConfig) {
    // The module's result is checked for null, and a null config throws rather than reaching
    // anything that depends on it.
    return Preconditions.checkNotNullFromProvides(PottoModule.INSTANCE.providePottoConfig(configId, benefitConfig));
  }
}
