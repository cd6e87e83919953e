/*
 * Wires ad renderers for two networks, AdFit and Outbrain, from one Context and one AdnAdLoadData
 * captured when factory().create is called. Each renderer getter builds its whole chain anew.
 * getAdFitRenderer makes a request and a native loader, wraps them in an AdFitAdLoader and passes
 * that to the module. getOutbrainRenderer makes a request and an OutbrainAdLoader in the same way.
 * Nothing is cached, so two calls yield two separate loader graphs.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.adfit.AdFitAdLoader;
import com.zenvitec.adnadloader.outbrain.OutbrainAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;

import dagger.internal.Preconditions;

import io.reactivex.Single;

public final class DaggerSdkRendererFactoryComponent implements SdkRendererFactoryComponent {
  private final DaggerSdkRendererFactoryComponent sdkRendererFactoryComponent = this;

  private final AdnAdLoadData adLoadData;

  private final Context context;

  private DaggerSdkRendererFactoryComponent(Context context, AdnAdLoadData adLoadData) {
    this.adLoadData = adLoadData;
    this.context = context;
  }

  public static SdkRendererFactoryComponent.Factory factory() {
    return new ComponentFactory();
  }

  private AdFitAdLoader adFitAdLoader() {
    // Java evaluates arguments left to right, so the request is built before the native loader.
    return new AdFitAdLoader(adFitNativeAdRequest(), adFitNativeAdLoader());
  }

  private AdFitNativeAdLoader adFitNativeAdLoader() {
    return AdFitRendererModule_ProvideAdFitNativeAdLoaderFactory.provideAdFitNativeAdLoader(context, adLoadData);
  }

  private AdFitNativeAdRequest adFitNativeAdRequest() {
    return AdFitRendererModule_ProvideAdFitNativeAdRequestFactory.provideAdFitNativeAdRequest(adLoadData);
  }

  private OBRequest outbrainRequest() {
    return OutbrainRendererModule_ProvidesOutbrainRequestFactory.providesOutbrainRequest(context, adLoadData);
  }

  private OutbrainAdLoader outbrainAdLoader() {
    return new OutbrainAdLoader(outbrainRequest());
  }

  @Override
  public Single<SdkRenderer> getAdFitRenderer() {
    return AdFitRendererModule_ProvideAdFitAdRendererFactory.provideAdFitAdRenderer(adFitAdLoader());
  }

  @Override
  public Single<SdkRenderer> getOutbrainRenderer() {
    return OutbrainRendererModule_ProvidesOutbrainRendererFactory.providesOutbrainRenderer(outbrainAdLoader());
  }

  private static final class ComponentFactory implements SdkRendererFactoryComponent.Factory {
    @Override
    public SdkRendererFactoryComponent create(Context context, AdnAdLoadData adLoadData) {
      // Both arguments are checked before construction, so a null Context or null load data fails
      // here rather than inside a later provider call.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(adLoadData);
      return new DaggerSdkRendererFactoryComponent(context, adLoadData);
    }
  }
}
