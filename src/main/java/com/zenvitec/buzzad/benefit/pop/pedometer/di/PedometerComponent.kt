/*
 * Dagger subcomponent with no modules or exposed bindings, created through its no-argument
 * factory.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer.di

import dagger.Subcomponent

/** The pedometer pop's subcomponent of PopComponent. */
@Subcomponent
interface PedometerComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): PedometerComponent
    }
}
