/*
 * Dagger subcomponent with no modules, built through its no-argument factory.
 */
package com.zenvitec.buzzad.benefit.pop.potto.di

import dagger.Subcomponent

/** The potto lottery's subcomponent of PopComponent. */
@Subcomponent
interface PottoComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): PottoComponent
    }
}
