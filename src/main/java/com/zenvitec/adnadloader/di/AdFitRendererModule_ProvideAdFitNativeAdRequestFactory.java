/*
 * Produces the AdFit native ad request from the ad load data alone, through
 * AdFitRendererModule.INSTANCE. The instance path reads the data provider on each call, while the
 * component skips the instance and calls the static method with its stored data.
 */
package com.zenvitec.adnadloader.di;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdFitRendererModule_ProvideAdFitNativeAdRequestFactory implements Factory<AdFitNativeAdRequest> {
  private final Provider<AdnAdLoadData> dataProvider;

  public AdFitRendererModule_ProvideAdFitNativeAdRequestFactory(
      Provider<AdnAdLoadData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public AdFitNativeAdRequest get() {
    return provideAdFitNativeAdRequest(dataProvider.get());
  }

  public static AdFitRendererModule_ProvideAdFitNativeAdRequestFactory create(
      Provider<AdnAdLoadData> dataProvider) {
    return new AdFitRendererModule_ProvideAdFitNativeAdRequestFactory(dataProvider);
  }

  public static AdFitNativeAdRequest provideAdFitNativeAdRequest(AdnAdLoadData data) {
    // Guards the module's result against null, throwing a NullPointerException rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(AdFitRendererModule.INSTANCE.provideAdFitNativeAdRequest(data));
  }
}
