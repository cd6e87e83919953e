/*
 * Declares the reward push's Dagger subcomponent and the factory through which the parent graph
 * creates it.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.di

import dagger.Subcomponent

/**
 * The reward push's graph, a subcomponent of the SDK's component (its pushComponentFactory). The
 * push's worker and service build their parts themselves, so it binds nothing of its own.
 */
@Subcomponent
interface PushComponent {
    /**
     * The factory takes no arguments, so create alone makes a new PushComponent.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(): PushComponent
    }
}
