/*
 * Bundles what an in-app pop needs: the use case to run, the host activity, an optional container
 * view and the entry point.
 */
package com.zenvitec.buzzad.benefit.pop.application

import android.app.Activity
import android.view.ViewGroup
import com.zenvitec.buzzad.benefit.pop.inapppop.BuzzAdInAppPopUseCase
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint

internal data class ShowInAppPopParam(
    val inAppPopUseCase: BuzzAdInAppPopUseCase,
    val activity: Activity,
    val container: ViewGroup?,
    val entryPoint: EntryPoint,
) {
}
