/*
 * Contract for the action that the opt-in button runs for one feed unit.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.fab

import android.content.Context

/**
 * What the feed's opt-in-pop button runs: opt the user in to the pop of [feedUnitId]'s feed and
 * show it.
 */
interface OptInAndShowCommand {
    fun execute(context: Context, feedUnitId: String)
}
