/*
 * Hides itself on creation and wires its close icon. show puts the given text in the bubble and
 * makes it visible, and dismiss hides it again. Calling show again only replaces the message.
 */
package com.zenrovel.sdk.cashbutton.core.widget.tooltip

import android.content.Context
import android.util.AttributeSet
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentCashButtonToolTipsBinding

/**
 * The tip beside the overlay cash button, shown until the user closes it.
 */
class CashButtonOverlayBubbleTips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentCashButtonToolTipsBinding>(context, attrs) {

    init {
        // binding is already set here, because the base class inflates it before this block runs.
        toVisible(false)
        binding.avtCpBaseIvBubbleTipsClose.setOnClickListener { dismiss() }
    }

    fun show(message: String) {
        binding.avtCpBaseIvBubbleTipsMessage.text = message
        toVisible(true)
    }

    fun dismiss() {
        toVisible(false)
    }
}
