/*
 * Supplies the pedometer feature's Dagger bindings: a PedometerConfig read from the pop unit's
 * configuration and three ViewModels added to a class-keyed ViewModel map. The object module holds
 * the concrete provider, and it pulls in the nested abstract module that holds the @Binds entries.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer.di

import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.di.PopUnitId
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerConfig
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryViewModel
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheetViewModel
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerViewModel
import com.zenvitec.dagger.base.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [PedometerModule.PedometerBindingModule::class])
object PedometerModule {

    @Provides
    fun providePedometerConfig(@PopUnitId popUnitId: String): PedometerConfig {
        // The pop unit id is injected, its PopConfig is looked up, and pedometerConfig is taken
        // from it; if there is no PopConfig for that unit or it has no pedometer config, provision
        // throws IllegalStateException instead of returning null.
        return BuzzAdBenefitBase.getInstance().config.getUnitConfig(popUnitId, PopConfig::class.java)?.pedometerConfig
            ?: throw IllegalStateException("Add PopConfig to BuzzAdBenefit and pedometer unit id must not be null to use Pedometer module")
    }

    @Module
    abstract class PedometerBindingModule {

        @Binds
        @IntoMap
        @ViewModelKey(PedometerHistoryViewModel::class)
        abstract fun providePedometerHistoryViewModel(
            pedometerHistoryViewModel: PedometerHistoryViewModel
        ): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(PedometerRewardBottomSheetViewModel::class)
        abstract fun providePedometerRewardBottomSheetViewModel(
            pedometerRewardBottomSheetViewModel: PedometerRewardBottomSheetViewModel
        ): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(PedometerViewModel::class)
        abstract fun providePedometerViewModel(
            pedometerViewModel: PedometerViewModel
        ): ViewModel
    }
}
