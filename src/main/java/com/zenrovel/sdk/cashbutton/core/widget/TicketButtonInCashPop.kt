/*
 * Shows a ticket button whose icon, frame and amount text reflect how many tickets can be
 * received, summed over two ticket conditions held in AppDataStore. The count is read once at
 * construction and again whenever one of three ticket broadcasts arrives. The receiver for those
 * broadcasts is registered when the view is attached to a window and unregistered when it is
 * detached. Clicking sends the ticket landing broadcast only after the owner has called action().
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentCashpopTicketButtonBinding

class TicketButtonInCashPop(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentCashpopTicketButtonBinding>(context, attrs) {

    /**
     * Set once registration has run, so that detaching only unregisters a receiver that was
     * registered; Android throws IllegalArgumentException when unregistering an unknown receiver.
     */
    private var isRegisterReceiver: Boolean = false

    var count: Int = 0
        /**
         * Any value of zero or below selects the off images. For example, a ticket count of 2 plus
         * an rv ticket count of 1 gives 3, which selects the on images and shows 3 through
         * toLocale. The setter is private, so only update() drives it.
         */
        private set(value) {
            field = value
            if (field > 0) {
                binding.avtCpCctblCashpopTicketButtonIcon.setImageResource(R.drawable.avtcb_vd_ticket_button_on)
                binding.avtCpCctblCashpopTicketButtonFrame.setBackgroundResource(R.drawable.avtcb_vd_ticket_button_frame_on)
            } else {
                binding.avtCpCctblCashpopTicketButtonIcon.setImageResource(R.drawable.avtcb_vd_ticket_button_off)
                binding.avtCpCctblCashpopTicketButtonFrame.setBackgroundResource(R.drawable.avtcb_vd_ticket_button_frame_off)
            }
            binding.avtCpCctblCashpopTicketButtonAmount.text = field.toLocale
        }

    init {
        // Both conditions are synchronized before update() below reads their receivableCount
        // values.
        AppDataStore.TicketCondition.synchronization()
        AppDataStore.RvTicketCondition.synchronization()
        // Visibility depends only on the stored ticket use value, not on the count; zero or below
        // hides the button without reserving layout space.
        this.visibility = when {
            PrefRepository.Ticket.use > 0 -> View.VISIBLE
            else -> View.GONE
        }
        this.update()
        LogTracer.e { "$NAME --> init -->  count: ${PrefRepository.Ticket.receivableCount + PrefRepository.RvTicket.receivableCount}" }
    }

    /**
     * Click handling is not set up in init, so until this is called, clicking the button does
     * nothing from this class.
     */
    internal fun action() {
        this.setOnClickListener {
            NotifyHelper.getPendingBroadCastIntent(context, Flower.ACTION_NAME_TICKET_LANDING).send()
        }
    }

    fun update() {
        // Sums the receivable counts of both conditions and routes the total through the count
        // setter, which redraws the button.
        this.count = AppDataStore.TicketCondition.receivableCount + AppDataStore.RvTicketCondition.receivableCount
    }

    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent is ignored. All three handled actions trigger the same recount, since
            // the total does not depend on which condition changed.
            intent?.let {
                when (it.action) {
                    Flower.ACTION_NAME_TICKET_QUANTITY,
                    Flower.ACTION_NAME_TICKET_CONDITION,
                    Flower.ACTION_NAME_RV_TICKET_CONDITION -> update()
                }
            }
        }
    }

    private fun registerReceivers() {
        LogTracer.i { "$NAME -> registerReceivers" }
        val filter = IntentFilter().apply {
            addAction(Flower.ACTION_NAME_TICKET_QUANTITY)
            addAction(Flower.ACTION_NAME_TICKET_CONDITION)
            addAction(Flower.ACTION_NAME_RV_TICKET_CONDITION)
        }
        // From Android 13 the not-exported flag keeps the receiver closed to other apps; earlier
        // versions instead require senders to hold the package-scoped permission named here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(actionReceiver, filter, "${context.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
        this.isRegisterReceiver = true
    }

    private fun unregisterReceivers() {
        LogTracer.i { "$NAME -> unregisterReceivers" }
        if (this.isRegisterReceiver) {
            try {
                // The service notification is refreshed before the receiver is removed; an
                // exception from either call is logged and does not propagate out of detaching.
                NotifyHelper.updateServiceNotification(context)
                context.unregisterReceiver(actionReceiver)
            } catch (e: Exception) {
                LogTracer.e { "$NAME-> unregisterReceivers -> exception: ${e.message}" }
            }
        }
    }

    /**
     * Registering here rather than in init ties the receiver to the attached lifetime, paired with
     * onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.registerReceivers()
        LogTracer.i { "$NAME-> onAttachedToWindow" }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.unregisterReceivers()
        LogTracer.i { "$NAME-> onDetachedFromWindow" }
    }

    companion object {
        const val NAME = "TicketButtonInCashPop"
    }
}
