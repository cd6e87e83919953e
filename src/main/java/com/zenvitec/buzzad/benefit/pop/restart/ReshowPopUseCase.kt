/*
 * Shows the pop again when a PopConfig unit exists and the pop component reports that pop is
 * enabled and permitted. With no PopConfig it returns quietly. A missing provider or component
 * raises IllegalStateException, which is caught and logged.
 */
package com.zenvitec.buzzad.benefit.pop.restart

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.di.PopComponentProvider
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog

class ReshowPopUseCase {
    private val tag = "ReshowPopUseCase"

    fun execute(context: Context) {
        try {
            val config = BuzzAdBenefitBase.instance.getConfig()
                .getUnitConfig(PopConfig::class.java) ?: return
            // The component is looked up under the provider key "BuzzAdBenefit-pop"; a null
            // provider or null component throws, and only the catch below sees it.
            val popComponent = (Injection.getProviderMap()["BuzzAdBenefit-pop"] as PopComponentProvider?)
                ?.getPopComponent(
                    context,
                    config.getUnitId()
                )
                ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")
            if (popComponent.popOptInManager().isPopEnabledAndHasPermission(context)) {
                popComponent.showPopUseCase()
                    .showPop()
            }
        } catch (e: IllegalStateException) {
            BuzzLog.e(tag, e)
        }
    }
}
