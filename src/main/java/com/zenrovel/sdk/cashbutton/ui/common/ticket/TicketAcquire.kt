/*
 * Wires one acquire screen in a single call from the activity's onCreate. The give type picks the
 * tips text and the receivable count shown, and the acquire button sends the same type to
 * ApiInventory.postTicket. A success refreshes both ticket conditions and closes the activity,
 * while a failure keeps it open for another try.
 */
package com.zenrovel.sdk.cashbutton.ui.common.ticket

import android.app.Activity
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyRvTicketAcquireActivityBinding

/**
 * The ticket screen both acquire screens share: the ticket, what can still be given, and the
 * acquire button, which gives one roulette ticket of the give type (1 touch, 2 video), reads the
 * counts anew and closes the screen.
 */
internal object TicketAcquire {

    fun bind(activity: Activity, binding: AvtcbLyRvTicketAcquireActivityBinding, giveType: Int) {
        // The count is read once here, so the number on screen doesn't change while the screen is
        // open. Any give type other than CASH, whether 2 or any other value, reads the rv ticket.
        val receivable = if (giveType == TicketAcquireType.CASH) AppDataStore.TicketCondition.receivableCount else AppDataStore.RvTicketCondition.receivableCount
        binding.avtCpRtaaIvPageClose.setOnClickListener { activity.finish() }
        binding.avtCpRtaaTvCashTicketTips.setText(if (giveType == TicketAcquireType.CASH) R.string.zenrovel_string_cash_ticket_tips else R.string.zenrovel_string_rv_ticket_tips)
        binding.avtCpRtaaTvCashTicketAcquireTips.text = activity.getString(R.string.zenrovel_string_ticket_acquire_tips, receivable)
        binding.avtCpRtaaButtonAcquire.setOnClickWithDebounce {
            // Disabled while the call is pending, so presses during the call send nothing more.
            binding.avtCpRtaaButtonAcquire.isEnabled = false
            ApiInventory.postTicket(AppConstants.Setting.App.ticketItemID, giveType, object : IEnvelopeCallback<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                    activity.showToast(R.string.zenrovel_string_ticket_acquired)
                    // Both conditions are refreshed whatever the give type was.
                    AppDataStore.TicketCondition.synchronizationUpdate()
                    AppDataStore.RvTicketCondition.synchronizationUpdate()
                    activity.finish()
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    // Turned back on so the user can try again; the screen stays open.
                    binding.avtCpRtaaButtonAcquire.isEnabled = true
                    failure.showToast(activity)
                }
            })
        }
    }

    /** The give types, as TicketAcquireButtonView's types. */
    object TicketAcquireType {
        /**
         * Sent unchanged as postTicket's give type; bind() treats every value except CASH as RV.
         */
        const val CASH = 1
        const val RV = 2
    }
}
