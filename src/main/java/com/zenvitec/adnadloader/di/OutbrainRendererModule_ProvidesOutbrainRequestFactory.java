/*
 * Builds the Outbrain OBRequest from a Context and the ad load data through
 * OutbrainRendererModule.INSTANCE. get reads both providers on each call. The component instead
 * calls the static method with its stored context and data, then feeds the result into a new
 * OutbrainAdLoader.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutbrainRendererModule_ProvidesOutbrainRequestFactory implements Factory<OBRequest> {
  private final Provider<Context> contextProvider;

  private final Provider<AdnAdLoadData> dataProvider;

  public OutbrainRendererModule_ProvidesOutbrainRequestFactory(Provider<Context> contextProvider,
      Provider<AdnAdLoadData> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public OBRequest get() {
    return providesOutbrainRequest(contextProvider.get(), dataProvider.get());
  }

  public static OutbrainRendererModule_ProvidesOutbrainRequestFactory create(
      Provider<Context> contextProvider, Provider<AdnAdLoadData> dataProvider) {
    return new OutbrainRendererModule_ProvidesOutbrainRequestFactory(contextProvider, dataProvider);
  }

  public static OBRequest providesOutbrainRequest(Context context, AdnAdLoadData data) {
    // The request must be non-null: checkNotNullFromProvides throws a NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(OutbrainRendererModule.INSTANCE.providesOutbrainRequest(context, data));
  }
}
