/*
 * Supplies the AdFit renderer as a Single by delegating to AdFitRendererModule.INSTANCE. get pulls
 * a loader from the injected provider on each call and passes it to the static
 * provideAdFitAdRenderer, which the component also calls directly.
 */
package com.zenvitec.adnadloader.di;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.adfit.AdFitAdLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class AdFitRendererModule_ProvideAdFitAdRendererFactory implements Factory<Single<SdkRenderer>> {
  private final Provider<AdFitAdLoader> loaderProvider;

  public AdFitRendererModule_ProvideAdFitAdRendererFactory(Provider<AdFitAdLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public Single<SdkRenderer> get() {
    return provideAdFitAdRenderer(loaderProvider.get());
  }

  public static AdFitRendererModule_ProvideAdFitAdRendererFactory create(
      Provider<AdFitAdLoader> loaderProvider) {
    return new AdFitRendererModule_ProvideAdFitAdRendererFactory(loaderProvider);
  }

  public static Single<SdkRenderer> provideAdFitAdRenderer(AdFitAdLoader loader) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of passing a null Single on.
    return Preconditions.checkNotNullFromProvides(AdFitRendererModule.INSTANCE.provideAdFitAdRenderer(loader));
  }
}
