/*
 * Shows AppDataStore.Ticket.quantity as text; init draws it once and callers call update after it
 * changes.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenrovel.sdk.cashbutton.core.AppDataStore

/**
 * The user's cash tickets on the dashboard.
 */
class TicketButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        update()
    }

    fun update() {
        // Plain toString with no locale grouping, so 12345 shows as "12345".
        text = AppDataStore.Ticket.quantity.toString()
    }
}
