/*
 * Shows 0 or 1 in the quantity text from AppDataStore.CashBox.isAvailable. init draws it once;
 * callers call update after the flag changes.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseButtonView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentCashBoxButtonBinding

/**
 * The cash box of the dashboard: 1 while a box is waiting, else 0.
 */
internal class CashBoxButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseButtonView<AvtcbLyComponentCashBoxButtonBinding>(context, attrs) {

    init {
        update()
    }

    fun update() {
        // Only availability is read, so the number shown is never above 1.
        binding.avtCpCcbblCashBoxQuantity.text = if (AppDataStore.CashBox.isAvailable) "1" else "0"
    }
}
