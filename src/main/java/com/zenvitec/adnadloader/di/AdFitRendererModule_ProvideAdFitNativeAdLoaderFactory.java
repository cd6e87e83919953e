/*
 * Builds the AdFit native ad loader from a Context and the ad load data through
 * AdFitRendererModule.INSTANCE. get reads both providers each time it is called, so it uses
 * whatever those providers yield at that moment. The component instead calls the static method
 * directly with its own stored values.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdFitRendererModule_ProvideAdFitNativeAdLoaderFactory implements Factory<AdFitNativeAdLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<AdnAdLoadData> dataProvider;

  public AdFitRendererModule_ProvideAdFitNativeAdLoaderFactory(Provider<Context> contextProvider,
      Provider<AdnAdLoadData> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public AdFitNativeAdLoader get() {
    return provideAdFitNativeAdLoader(contextProvider.get(), dataProvider.get());
  }

  public static AdFitRendererModule_ProvideAdFitNativeAdLoaderFactory create(
      Provider<Context> contextProvider, Provider<AdnAdLoadData> dataProvider) {
    return new AdFitRendererModule_ProvideAdFitNativeAdLoaderFactory(contextProvider, dataProvider);
  }

  public static AdFitNativeAdLoader provideAdFitNativeAdLoader(Context context, AdnAdLoadData data) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AdFitRendererModule.INSTANCE.provideAdFitNativeAdLoader(context, data));
  }
}
