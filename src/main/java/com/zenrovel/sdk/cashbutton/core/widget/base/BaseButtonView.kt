/*
 * Gives button views built on a view-binding frame layout press feedback: the view grows to 1.025
 * times its size while a finger is down and returns to normal size on release or cancel.
 */
package com.zenrovel.sdk.cashbutton.core.widget.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewbinding.ViewBinding

internal abstract class BaseButtonView<B : ViewBinding>(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<B>(context, attrs) {

    init {
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                this@BaseButtonView.scaleX = 1.025f
                this@BaseButtonView.scaleY = 1.025f
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                this@BaseButtonView.scaleX = 1.0f
                this@BaseButtonView.scaleY = 1.0f
            }
            // Returning false leaves the event unconsumed, so click handling and other touch
            // handling still run.
            return@setOnTouchListener false
        }
    }

}
