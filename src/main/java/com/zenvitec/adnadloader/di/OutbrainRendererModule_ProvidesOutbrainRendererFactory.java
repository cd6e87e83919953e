/*
 * Supplies the Outbrain renderer as a Single by handing an OutbrainAdLoader to
 * OutbrainRendererModule.INSTANCE. get obtains the loader from its provider on every call, while
 * the component calls the static method directly with a loader it has just built.
 */
package com.zenvitec.adnadloader.di;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.outbrain.OutbrainAdLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class OutbrainRendererModule_ProvidesOutbrainRendererFactory implements Factory<Single<SdkRenderer>> {
  private final Provider<OutbrainAdLoader> loaderProvider;

  public OutbrainRendererModule_ProvidesOutbrainRendererFactory(
      Provider<OutbrainAdLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public Single<SdkRenderer> get() {
    return providesOutbrainRenderer(loaderProvider.get());
  }

  public static OutbrainRendererModule_ProvidesOutbrainRendererFactory create(
      Provider<OutbrainAdLoader> loaderProvider) {
    return new OutbrainRendererModule_ProvidesOutbrainRendererFactory(loaderProvider);
  }

  public static Single<SdkRenderer> providesOutbrainRenderer(OutbrainAdLoader loader) {
    // A null Single from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(OutbrainRendererModule.INSTANCE.providesOutbrainRenderer(loader));
  }
}
