/*
 * Each interstitial gets its own graph. The factory binds the unit id under the UnitId qualifier,
 * and inject fills that interstitial's injected fields from the graph.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.di

import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzAdInterstitial
import com.zenvitec.dagger.base.qualifier.UnitId

import dagger.BindsInstance
import dagger.Subcomponent

/** An interstitial unit's graph, a subcomponent of the SDK's component (its interstitialComponentFactory). */
@Subcomponent
interface InterstitialComponent {
    fun inject(buzzAdInterstitial: BuzzAdInterstitial)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance @UnitId unitId: String): InterstitialComponent
    }
}
