/*
 * A Dagger subcomponent with no bindings or entry points of its own here. Its Factory puts the
 * unit id into the graph at creation, under the UnitId qualifier.
 */
package com.zenvitec.buzzad.benefit.presentation.di

import com.zenvitec.dagger.base.qualifier.UnitId

import dagger.BindsInstance
import dagger.Subcomponent

/** A native-ad unit's graph, a subcomponent of the SDK's component (its nativeComponentFactory). */
@Subcomponent
interface NativeComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance @UnitId unitId: String): NativeComponent
    }
}
