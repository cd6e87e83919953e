/*
 * A LinearLayout whose init block sets vertical orientation after the superclass constructor, so
 * it overrides any orientation given in XML.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The body of the bridge-point sheet (bz_fragment_bridge_point): a vertical column of its rows. */
class BridgePointLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
