/*
 * Stacks its children from top to bottom. init runs after LinearLayout's constructor has read the
 * attributes, so an orientation given in XML is overridden.
 */
package com.zenrovel.sdk.support.ui.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The one child of AvtUnitScrollView: its units (UnitScrollable views among them) one under another.
 */
class AvtUnitScrollContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
