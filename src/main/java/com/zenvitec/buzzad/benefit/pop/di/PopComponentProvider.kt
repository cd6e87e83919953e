/*
 * Contract for building a unit's PopComponent from a context plus either a bare unit id or a full
 * PopConfig.
 */
package com.zenvitec.buzzad.benefit.pop.di

import android.content.Context
import com.zenvitec.buzzad.benefit.pop.PopConfig

/** Builds the pop's component of a unit; registered in Injection's providerMap as "BuzzAdBenefit-pop". */
interface PopComponentProvider {
    fun getPopComponent(context: Context, unitId: String): PopComponent

    fun getPopComponent(context: Context, popConfig: PopConfig): PopComponent
}
