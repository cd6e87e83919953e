/*
 * Shows the dashboard guide message from AppDataStore in a bubble with a close icon, starting
 * hidden. show reads the message afresh on every call.
 */
package com.zenrovel.sdk.cashbutton.core.widget.tooltip

import android.content.Context
import android.util.AttributeSet
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentDashBoardBubbleToolTipsBinding

/**
 * The dashboard's guide message (/app/dashboard's guide), shown until the user closes it.
 */
class DashBoardBubbleTips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentDashBoardBubbleToolTipsBinding>(context, attrs) {

    init {
        toVisible(false)
        binding.avtCpBaseIvBubbleTipsClose.setOnClickListener { dismiss() }
    }

    fun show() {
        val message = AppDataStore.DashBoard.guideMessage
        // When the guide is turned off or the message is empty, show returns early and leaves the
        // bubble as it was, even if it is showing.
        if (!AppDataStore.DashBoard.useGuideMessage || message.isEmpty()) return
        binding.avtCpBaseIvBubbleTipsMessage.text = message
        toVisible(true)
    }

    fun dismiss() {
        toVisible(false)
    }
}
