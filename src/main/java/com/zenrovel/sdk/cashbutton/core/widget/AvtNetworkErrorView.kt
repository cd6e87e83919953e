/*
 * A frame holding one centered TextView with the network error string, built in code with no
 * layout file.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R

/** The notice a menu shows in place of its content while the network fails. */
class AvtNetworkErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        // The text spans the frame's width and wraps its height; the layout gravity centers it
        // vertically, and its own gravity centers the text horizontally.
        addView(TextView(context).apply {
            setText(R.string.zenrovel_string_network_error)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
