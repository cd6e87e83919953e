/*
 * Builds LotteryUseCase objects from a LotteryRepository obtained through a Provider, or directly
 * from a given repository through newInstance.
 */
package com.zenvitec.lottery;

import com.zenvitec.lottery.domain.LotteryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteryUseCase_Factory implements Factory<LotteryUseCase> {
  private final Provider<LotteryRepository> repositoryProvider;

  public LotteryUseCase_Factory(Provider<LotteryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LotteryUseCase get() {
    // The repository is fetched from the provider on every get, so whether two use cases share one
    // depends on that provider.
    return newInstance(repositoryProvider.get());
  }

  public static LotteryUseCase_Factory create(Provider<LotteryRepository> repositoryProvider) {
    return new LotteryUseCase_Factory(repositoryProvider);
  }

  public static LotteryUseCase newInstance(LotteryRepository repository) {
    // The repository is passed through without a null check.
    return new LotteryUseCase(repository);
  }
}
