/*
 * Base class for screen openers. Subclasses name the unit and open it, while the entry point is
 * only stored here, with null meaning none was set.
 */
package com.zenvitec.buzzad.benefit.presentation.navigation

import android.content.Context

/**
 * Opens a benefit screen (the feed of a unit) from an entry point.
 */
abstract class BuzzAdNavigator {
    private var entryPoint: EntryPoint? = null

    abstract fun getUnitId(): String

    abstract fun open(context: Context)

    fun getEntryPoint(): EntryPoint? = entryPoint

    fun setEntryPoint(entryPoint: EntryPoint?) {
        this.entryPoint = entryPoint
    }
}
