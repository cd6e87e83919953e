/*
 * Inflates the ticker layout into itself. For each message, it passes that layout and its text
 * view, with the message, to a fresh NativeAdTickerManager.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenvitec.buzzad.benefit.nativead.databinding.BzViewTickerBinding
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdTickerManager

/** A one-line message that scrolls across the ad (e.g. the points of the user's provider). */
open class TickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = BzViewTickerBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTickerMessage(message: String) {
        // A new manager is made on every call, and this view keeps no reference to it.
        NativeAdTickerManager().setTickerView(binding.layoutTickerMessage, binding.textTickerMessage, message)
    }
}
