package com.zenvitec.buzzad.benefit.presentation.click

import android.content.Context

/** Makes the command an ad click runs; with() gives one bound to a screen's context and unit. */
interface ClickCommandFactory {
    fun with(context: Context, unitId: String): ClickCommandFactory
}
