/*
 * Makes a ticker layout visible and fills its TextView so the message appears after a run of blank
 * padding. setTickerView selects the TextView, then defers the padding by DELAY milliseconds
 * through postDelayed, so measuring happens in a later UI pass rather than during the call.
 * scrollTicker then measures the current text against the view width on each pass.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import javax.inject.Inject

public class NativeAdTickerManager @Inject constructor() {

    public fun setTickerView(layoutTicker: ViewGroup, textTicker: TextView, tickerMessage: String) {
        layoutTicker.visibility = View.VISIBLE
        textTicker.isSelected = true
        textTicker.postDelayed({ scrollTicker(textTicker, tickerMessage) }, DELAY)
    }

    public companion object {
        public const val SPACE_STRING: String = "   "
        public const val MAX_ITERATION: Int = 50
        public const val DELAY: Long = 10

        // Pads the text with spaces until it is wider than the view, then appends the message
        private fun scrollTicker(textTicker: TextView, tickerMessage: String) {
            var textLength = 0f
            var viewLength = 0f
            // Counts padding passes; the loop stops after at most 51 passes (ticker 1 through 51),
            // even if the width stays 0. Width is measured before the spaces are added, so the
            // text ends up one pad wider than the measured check.
            var ticker = 0
            do {
                val textString = textTicker.text
                val paint = textTicker.paint
                textLength = paint.measureText(textString, 0, textString.length)
                viewLength = textTicker.width.toFloat()

                textTicker.text = "$textString$SPACE_STRING"
                ticker++
            } while (textLength <= viewLength && ticker <= MAX_ITERATION)
            textTicker.text = "${textTicker.text}$tickerMessage"
        }
    }
}
