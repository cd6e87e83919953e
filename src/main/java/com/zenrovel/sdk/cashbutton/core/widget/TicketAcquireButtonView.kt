/*
 * Renders a ticket-acquire button for one of two ticket types: cash or rv. The type selects the
 * limit and period settings, the condition store to synchronize, the icons and the activity to
 * launch. The owner calls initialize with an Activity and a type, then feeds ticketCount. Each
 * count assignment re-renders the button through setView. A click goes through landingActivity,
 * which runs age verification first and launches the type's acquire activity only from its
 * callback.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.AgeVerifyHelper
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentTicketAcquireButtonBinding
import com.zenrovel.sdk.cashbutton.ui.common.ticket.CashTicketAcquireActivity
import com.zenrovel.sdk.cashbutton.ui.common.ticket.RvTicketAcquireActivity
import org.joda.time.LocalTime

class TicketAcquireButtonView constructor(context: Context, attrs: AttributeSet? = null) :
    BaseFrameLayout<AvtcbLyComponentTicketAcquireButtonBinding>(context, attrs) {

    companion object {
        const val NAME: String = "TicketAcquirButton"
        /**
         * The type is compared against these constants. Any other value falls into the rv branches
         * for settings, icons and text.
         */
        const val TYPE_CASH_TICKET: Int = 1
        const val TYPE_RV_TICKET: Int = 2
    }

    init {
        // The click does nothing until initialize has supplied an activity and ticketCount is
        // above zero.
        this.binding.avtCpCtablLyContent.setOnClickWithDebounce {
            landingActivity()
        }
    }

    private var activity: Activity? = null
    private var mClickListener: View.OnClickListener? = null
    /**
     * Stays as the cash type until initialize runs, so renders triggered earlier use cash
     * settings.
     */
    private var acquirType = TYPE_CASH_TICKET

    /**
     * Re-read from the settings on every access, so a changed limit shows up at the next render.
     */
    private val ticketLimitCount: Int
        get() = if (acquirType == TYPE_CASH_TICKET) {
            AppConstants.Setting.App.cashTicket.limitCount
        } else {
            AppConstants.Setting.App.rvTicket.limitCount
        }

    /**
     * The setter re-renders on every assignment, even when the value is unchanged.
     */
    var ticketCount: Int = 0
        set(value) {
            field = value
            this.setView()
        }

    fun isTicketAcquire(): Boolean = this.ticketCount > 0

    fun initialize(_activity: Activity, _type: Int) {
        this.activity = _activity
        this.acquirType = _type
        // Rendering here matters because ticketCount may already have been set under the default
        // type and a null activity.
        this.setView()
    }

    fun landingActivity() {
        // Nothing to open without a ticket to acquire
        if (!this.isTicketAcquire()) return
        val activity = activity ?: return

        // The acquire activity opens only inside the verification callback. The rv type is checked
        // under Position.ETC.
        AgeVerifyHelper.ageVerify(
            activity,
            if (acquirType == TYPE_CASH_TICKET) {
                AgeVerifyHelper.Position.CASH_TICKET
            } else {
                AgeVerifyHelper.Position.ETC
            }
        ) {
            activity.apply {
                // A type other than 1 or 2 still goes through verification but starts no activity.
                if (acquirType == TYPE_CASH_TICKET) {
                    CashTicketAcquireActivity.start(this)
                } else if (acquirType == TYPE_RV_TICKET) {
                    RvTicketAcquireActivity.start(this)
                }
            }
        }
    }

    private fun setView() {
        LogTracer.i { "Ticket_$acquirType count :${ticketCount} // $ticketLimitCount isTicketAcquire: ${this.isTicketAcquire()} ${getAcquireConditionDescription(ticketLimitCount)}" }

        // Triggers synchronization of the condition store that matches the type on every render,
        // not just on count changes.
        if (acquirType == TYPE_CASH_TICKET) AppDataStore.TicketCondition.synchronizationUpdate()
        else AppDataStore.RvTicketCondition.synchronizationUpdate()

        this.binding.apply {
            avtCpCtablTvDescription.text = getAcquireConditionDescription(ticketLimitCount)
            avtCpCtablTvTitle.text = getTitle()
            avtCpCtablTvSubTitle.text = getSubTitle()
            avtCpCtablTvTicketCount.text = getCountStr(ticketCount)
            avtCpCtablTvTicketLimitCount.text = getLimitCountStr(ticketLimitCount)

            // All five texts share one color: white when a ticket can be acquired, grey otherwise.
            avtCpCtablTvDescription.setTextColor(getTextColor())
            avtCpCtablTvTitle.setTextColor(getTextColor())
            avtCpCtablTvSubTitle.setTextColor(getTextColor())
            avtCpCtablTvTicketCount.setTextColor(getTextColor())
            avtCpCtablTvTicketLimitCount.setTextColor(getTextColor())

            avtCpCtablBtTicket.setImageResource(getButtonIconResID())
            avtCpCtablLyContent.setBackgroundResource(getBgColor())
        }
    }

    private val period: Int
        get() = if (acquirType == TYPE_CASH_TICKET) {
            AppConstants.Setting.App.cashTicket.period
        } else {
            AppConstants.Setting.App.rvTicket.period
        }

    private fun getTitle(): String {
        return context.getString(R.string.zenrovel_string_button_acquire_ticket)
    }

    private fun getSubTitle(): String {
        return context.getString(
            if (acquirType == TYPE_CASH_TICKET) {
                R.string.zenrovel_string_button_touch_for_acquire_ticket
            } else {
                R.string.zenrovel_string_button_rv_for_acquire_ticket
            }
        )
    }

    /**
     * The format arguments are the period text and the limit. For example, a period of 5400
     * seconds and a limit of 3 fill it with "1시간30분" and 3.
     */
    private fun getAcquireConditionDescription(limitCount: Int): String {
        return String.format(
            context.getString(R.string.zenrovel_string_cash_ticket_acquire_button_condition_description),
            getTicketAcquireTime(),
            limitCount
        )
    }

    private fun getTicketAcquireTime(): String {
        // The period in seconds is turned into a time of day. For example, 5400 gives 01:30, which
        // yields "1시간" followed by "30분". Joda LocalTime wraps at midnight, so 90000 seconds reads
        // as 01:00.
        val periodTime = LocalTime(0, 0).plusSeconds(period)
        var timeString = ""

        // A zero hour or minute part is left out, so 3600 gives only "1시간", and a period under one
        // minute gives an empty string.
        if (periodTime.hourOfDay > 0) {
            timeString = "${periodTime.hourOfDay}시간"
        }
        if (periodTime.minuteOfHour > 0) {
            timeString += "${periodTime.minuteOfHour}분"
        }
        return timeString
    }

    private fun getCountStr(count: Int): String {
        return "$count"
    }

    private fun getLimitCountStr(limitCount: Int): String {
        return "/$limitCount"
    }

    private fun getTextColor(): Int {
        return if (isTicketAcquire()) Color.parseColor("#ffffffff") else Color.parseColor("#8a98a7")
    }

    private fun getButtonIconResID(): Int {
        return if (acquirType == TYPE_CASH_TICKET) {
            if (isTicketAcquire()) R.drawable.avtcb_ic_acquire_ticket_on else R.drawable.avtcb_ic_acquire_ticket_off
        } else {
            if (isTicketAcquire()) R.drawable.avtcb_ic_acquire_rv_ticket_on else R.drawable.avtcb_ic_acquire_rv_ticket_off
        }
    }

    private fun getBgColor(): Int {
        // The background drawable, like the icon and text color, switches on whether ticketCount
        // is above zero.
        return if (isTicketAcquire()) R.drawable.avtcb_shp_rt_ff9100_r4 else R.drawable.avtcb_shp_rt_c1bfd4_r4
    }
}
