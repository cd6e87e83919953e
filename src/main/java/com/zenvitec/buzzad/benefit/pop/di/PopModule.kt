/*
 * Supplies the pop graph bindings that the factory does not pass in. The @Provides methods on
 * PopModule build values, and the included nested PopBindingModule links interfaces to their
 * implementations. The module also registers the Potto and Pedometer subcomponents, so
 * PopComponent can expose their factories. None of these methods carries a scope annotation, so
 * Dagger calls each one again for every injection that needs its result.
 */
package com.zenvitec.buzzad.benefit.pop.di

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.core.ad.AdConfig
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilder
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl
import com.zenvitec.buzzad.benefit.pop.pedometer.di.PedometerComponent
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoComponent
import com.zenvitec.buzzad.benefit.pop.preview.data.CustomPreviewMessageConfigDataSource
import com.zenvitec.buzzad.benefit.pop.preview.data.CustomPreviewMessageStateDataSource
import com.zenvitec.buzzad.benefit.pop.preview.data.repository.CustomPreviewMessageRepositoryImpl
import com.zenvitec.buzzad.benefit.pop.preview.data.source.local.CustomPreviewMessageConfigLocalDataSource
import com.zenvitec.buzzad.benefit.pop.preview.data.source.local.CustomPreviewMessageStateLocalDataSource
import com.zenvitec.buzzad.benefit.pop.preview.data.source.remote.CustomPreviewMessageConfigRemoteDataSource
import com.zenvitec.buzzad.benefit.pop.preview.data.source.remote.CustomPreviewMessageHttpClient
import com.zenvitec.buzzad.benefit.pop.preview.domain.CustomPreviewMessageRepository
import com.zenvitec.buzzad.benefit.pop.util.PopRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.click.ClickCommandFactory
import com.zenvitec.dagger.base.ViewModelFactory
import com.zenvitec.dagger.base.qualifier.AppId
import com.zenvitec.dagger.base.qualifier.Header
import com.zenvitec.dagger.base.qualifier.ServerBaseUrl
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings

import dagger.Binds
import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module(
    includes = [PopModule.PopBindingModule::class],
    subcomponents = [PottoComponent::class, PedometerComponent::class]
)
class PopModule {
        @Provides
        fun providePopRemoteConfig(): PopRemoteConfig {
            return PopRemoteConfig.getInstance()
        }

        /**
         * The ServerBaseUrl qualifier keeps this String from matching the unit or app id. The URL
         * comes from ServerUrlSettings for the BASE domain with the path /api/v3/.
         */
        @ServerBaseUrl
        @Provides
        fun provideBaseUrl(): String {
            return ServerUrlSettings.get(ServerDomain.BASE, "/api/v3/").url
        }

        /**
         * Because the binding is unscoped, each injection reads the core's header map, including
         * the auth token, at the moment of injection.
         */
        @Header
        @Provides
        fun provideHeader(core: BuzzAdBenefitCore): Map<String, String> {
            return core.requestHeaderWithAuthToken
        }

        /**
         * The base module's store of the app id: components created with different app ids get
         * separate stores.
         */
        @Provides
        fun provideDataStore(context: Context, @AppId appId: String): DataStore {
            // For example, app id abc gives the store name buzzad.benefit.abc.
            return PreferenceStore(context, "buzzad.benefit.$appId")
        }

        @Provides
        fun provideCustomPreviewMessageHttpClient(retrofit: Retrofit): CustomPreviewMessageHttpClient {
            // Retrofit generates the implementation of the interface's HTTP methods from the
            // instance bound by the component factory, so requests use that instance's base URL
            // and converters.
            return retrofit.create(CustomPreviewMessageHttpClient::class.java)
        }

        @Provides
        fun provideClickCommandFactory(
            context: Context,
            @PopUnitId unitId: String,
            buzzAdBenefitConfig: BuzzAdBenefitBaseConfig
        ): ClickCommandFactory {
            // Looks up the AD feature config in the base config. A missing config or a null
            // clickCommandFactory ends in IllegalStateException, so injection fails when the AD
            // feature has not been configured.
            val adConfig = buzzAdBenefitConfig.getFeatureConfig<AdConfig>(
                ConfigurableFeature.AD,
                AdConfig::class.java
            )
            return adConfig?.clickCommandFactory?.with(context, unitId)
                ?: throw IllegalStateException("AdConfig is not prepared")
        }

    @Module
    abstract class PopBindingModule {
        @Binds
        abstract fun bindsViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory

        @Binds
        abstract fun bindsAttributeMapBuilder(attributeMapBuilderImpl: AttributeMapBuilderImpl): AttributeMapBuilder

        @Binds
        abstract fun bindsCustomPreviewMessageRepository(customPreviewMessageRepositoryImpl: CustomPreviewMessageRepositoryImpl): CustomPreviewMessageRepository

        @Binds
        abstract fun bindsCustomPreviewMessageStateDataSource(customPreviewMessageStateLocalDataSource: CustomPreviewMessageStateLocalDataSource): CustomPreviewMessageStateDataSource

        /**
         * Both config sources bind the same interface, so the LocalDataSource and RemoteDataSource
         * qualifiers tell them apart, and an unqualified request for the interface finds no
         * binding.
         */
        @LocalDataSource
        @Binds
        abstract fun bindsCustomPreviewMessageConfigLocalDataSource(customPreviewMessageConfigLocalDataSource: CustomPreviewMessageConfigLocalDataSource): CustomPreviewMessageConfigDataSource

        @RemoteDataSource
        @Binds
        abstract fun bindsCustomPreviewMessageConfigRemoteDataSource(customPreviewMessageConfigRemoteDataSource: CustomPreviewMessageConfigRemoteDataSource): CustomPreviewMessageConfigDataSource
    }
}
