/*
 * Dagger module that supplies the AdFit native pieces for one load. It creates the SDK loader from
 * the context and the placement id, and builds the request from the optional settings in
 * AdnAdLoadData. AdFitAdLoader receives both and exposes its renderer Single under the ADFIT name.
 * Each provider has no scope annotation, so it runs again whenever its value is requested.
 */
package com.zenvitec.adnadloader.di

import android.content.Context

import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.adnadloader.adfit.AdFitAdLoader
import com.kakao.adfit.ads.na.AdFitAdInfoIconPosition
import com.kakao.adfit.ads.na.AdFitNativeAdLoader
import com.kakao.adfit.ads.na.AdFitNativeAdRequest
import com.kakao.adfit.ads.na.AdFitVideoAutoPlayPolicy

import dagger.Module
import dagger.Provides

import io.reactivex.Single

import javax.inject.Named

@Module
object AdFitRendererModule {
    /**
     * Qualifier that keeps this Single<SdkRenderer> apart from other networks' Single<SdkRenderer>
     * bindings in the same component.
     */
    const val ADFIT = "ADFIT"

    @Provides
    @Named(ADFIT)
    fun provideAdFitAdRenderer(adFitAdLoader: AdFitAdLoader): Single<SdkRenderer> {
        return adFitAdLoader.createRenderer()
    }

    /**
     * AdFitNativeAdLoader.create runs when the loader is provided, which is when the renderer is
     * asked for and not when the Single is subscribed.
     */
    @Provides
    fun provideAdFitNativeAdLoader(
        context: Context,
        adnAdLoadData: AdnAdLoadData
    ): AdFitNativeAdLoader {
        return AdFitNativeAdLoader.create(
            context,
            adnAdLoadData.placementId
        )
    }

    /**
     * Null fields in AdnAdLoadData leave the builder's own defaults unchanged.
     */
    @Provides
    fun provideAdFitNativeAdRequest(adnAdLoadData: AdnAdLoadData): AdFitNativeAdRequest {
        val builder =
            AdFitNativeAdRequest.Builder()

        adnAdLoadData.adInfoIconPosition?.let {
            // Each of the four enum values maps one-to-one onto the AdFit constant of the same
            // name.
            when (it) {
                AdnAdLoadData.AdInfoIconPosition.LEFT_BOTTOM -> {
                    builder.setAdInfoIconPosition(AdFitAdInfoIconPosition.LEFT_BOTTOM)
                }
                AdnAdLoadData.AdInfoIconPosition.LEFT_TOP -> {
                    builder.setAdInfoIconPosition(AdFitAdInfoIconPosition.LEFT_TOP)
                }
                AdnAdLoadData.AdInfoIconPosition.RIGHT_BOTTOM -> {
                    builder.setAdInfoIconPosition(AdFitAdInfoIconPosition.RIGHT_BOTTOM)
                }
                AdnAdLoadData.AdInfoIconPosition.RIGHT_TOP -> {
                    builder.setAdInfoIconPosition(AdFitAdInfoIconPosition.RIGHT_TOP)
                }
            }
        }

        adnAdLoadData.autoPlayPolicy?.let {
            when (it) {
                // Worked mapping: DISABLED becomes NONE, ENABLED becomes ALWAYS and ON_WIFI
                // becomes WIFI_ONLY.
                AdnAdLoadData.AutoPlayPolicy.DISABLED -> {
                    builder.setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy.NONE)
                }
                AdnAdLoadData.AutoPlayPolicy.ENABLED -> {
                    builder.setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy.ALWAYS)
                }
                AdnAdLoadData.AutoPlayPolicy.ON_WIFI -> {
                    builder.setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy.WIFI_ONLY)
                }
            }
        }

        return builder.build()
    }
}
