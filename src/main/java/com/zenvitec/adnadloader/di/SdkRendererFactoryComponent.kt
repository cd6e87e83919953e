/*
 * A Dagger component whose factory binds the Context and the AdnAdLoadData as instances for the
 * modules. Each getter returns the Single<SdkRenderer> that a module provides under the matching
 * @Named key.
 */
package com.zenvitec.adnadloader.di

import android.content.Context
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.SdkRenderer
import dagger.BindsInstance
import dagger.Component
import io.reactivex.Single
import javax.inject.Named

@Component(modules = [AdFitRendererModule::class, OutbrainRendererModule::class])
interface SdkRendererFactoryComponent {
    @Named(AdFitRendererModule.ADFIT)
    fun getAdFitRenderer(): Single<SdkRenderer>

    @Named(OutbrainRendererModule.OUTBRAIN)
    fun getOutbrainRenderer(): Single<SdkRenderer>

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context, @BindsInstance adLoadData: AdnAdLoadData): SdkRendererFactoryComponent
    }
}
