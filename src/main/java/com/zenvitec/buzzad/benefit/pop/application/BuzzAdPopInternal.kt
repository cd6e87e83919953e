package com.zenvitec.buzzad.benefit.pop.application

import com.zenvitec.buzzad.benefit.pop.di.PopComponent
import com.zenvitec.buzzad.benefit.pop.pedometer.di.PedometerComponent
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoComponent

/** Do not use in your code. This class is for internal use of BuzzAdBenefit Pop SDK */
object BuzzAdPopInternal {
    /**
     * Each component is unset until assigned, and reading one early throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var popComponent: PopComponent
    private lateinit var pottoComponent: PottoComponent
    private lateinit var pedometerComponent: PedometerComponent

    /** Do not use in your code. This property is for internal use of BuzzAdBenefit Pop SDK */
    @JvmStatic
    var component: PopComponent
        get() = popComponent
        set(popComponent) {
            this.popComponent = popComponent
        }

    /** Do not use in your code. This property is for internal use of BuzzAdBenefit Pop SDK */
    @JvmStatic
    fun getPedometerComponent(): PedometerComponent {
        // Built once on first call from component, so component must be set before this runs;
        // later replacing component does not rebuild it.
        if (!::pedometerComponent.isInitialized) {
            pedometerComponent = component.pedometerComponent().create()
        }
        return pedometerComponent
    }

    /** Do not use in your code. This property is for internal use of BuzzAdBenefit Pop SDK */
    @JvmStatic
    fun getPottoComponent(): PottoComponent {
        // Same lazy rule as the pedometer component: created from the component present at first
        // call and cached after that.
        if (!::pottoComponent.isInitialized) {
            pottoComponent = component.pottoComponent().create()
        }
        return pottoComponent
    }
}
