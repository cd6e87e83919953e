/*
 * Dagger module that provides the Potto configuration, an ad loader for the Potto unit, and a
 * Retrofit pointed at the lottery server, and registers PottoViewModel in the ViewModel map. The
 * ad loader is built from PottoConfig, so both fail together when the config is missing.
 */
package com.zenvitec.buzzad.benefit.pop.potto.di

import android.content.Context

import androidx.lifecycle.ViewModel

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig
import com.zenvitec.buzzad.benefit.core.network.RetrofitFactory
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.di.PopUnitId
import com.zenvitec.buzzad.benefit.pop.potto.PottoConfig
import com.zenvitec.buzzad.benefit.pop.potto.PottoViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.dagger.base.ViewModelKey
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lottery.di.LotteryHttpClient

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import retrofit2.Retrofit

@Module(includes = [PottoModule.PottoBindingModule::class])
object PottoModule {
    @Provides
    fun providePottoConfig(@PopUnitId popUnitId: String, config: BuzzAdBenefitBaseConfig) =
        checkNotNull(config.getUnitConfig(popUnitId, PopConfig::class.java)?.pottoConfig) {
            "Add PopConfig to BuzzAdBenefit and potto unit id must not be null to use Potto module"
        }

    @PottoAdLoader
    @Provides
    fun providePottoAdLoader(pottoConfig: PottoConfig): NativeAdLoader = NativeAdLoader(pottoConfig.unitId)

    @LotteryHttpClient
    @Provides
    fun provideLotteryRetrofit(context: Context): Retrofit =
        RetrofitFactory.create(context, ServerUrlSettings.get(ServerDomain.LOTTERY).url)

    @Module
    abstract class PottoBindingModule {
        // Binds PottoViewModel into the ViewModel map under its class key, so a map-based factory
        // can create it by class.
        @Binds
        @IntoMap
        @ViewModelKey(PottoViewModel::class)
        abstract fun providePottoViewModel(pottoViewModel: PottoViewModel): ViewModel
    }
}
