/*
 * Dagger module that supplies the Outbrain renderer Single under the OUTBRAIN name. It also builds
 * the OBRequest that the Outbrain loader uses, registering the publisher with the SDK first.
 */
package com.zenvitec.adnadloader.di

import android.content.Context

import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.adnadloader.outbrain.OutbrainAdLoader
import com.outbrain.OBSDK.FetchRecommendations.OBRequest
import com.outbrain.OBSDK.Outbrain

import dagger.Module
import dagger.Provides

import io.reactivex.Single

import javax.inject.Named

@Module
object OutbrainRendererModule {
    const val OUTBRAIN = "OUTBRAIN"

    @Provides
    @Named(OUTBRAIN)
    fun providesOutbrainRenderer(outbrainAdLoader: OutbrainAdLoader): Single<SdkRenderer> {
        return outbrainAdLoader.createRenderer()
    }

    @Provides
    fun providesOutbrainRequest(context: Context, adnAdLoadData: AdnAdLoadData): OBRequest {
        // Registration runs on every OBRequest provision, before the request is built, using the
        // publisherId from the same load data.
        Outbrain.register(context, adnAdLoadData.publisherId)
        // The referral URL and the placement id are passed in that order.
        return OBRequest(adnAdLoadData.referralUrl, adnAdLoadData.placementId)
    }
}
