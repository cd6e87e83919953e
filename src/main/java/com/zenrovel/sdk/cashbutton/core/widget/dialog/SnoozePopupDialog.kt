/*
 * Builds the snooze popup from the snooze settings and offers only the periods they allow. On any
 * choice it stores the period, closes the popup, hides or shows the cash button according to the
 * stored state, and then calls onSuccess. Choosing On stores 0.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import com.zenrovel.sdk.cashbutton.ICashButtonSnoozeCallback
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentSnoozePopupDialogBinding

/**
 * Lets the user hide the cash button for a day or a week, turn it off, or turn it on again, as the
 * app's snooze settings offer (AppConstants.Setting.Snooze); the choice is stored
 * (PrefRepository.Snooze), the button on the activity hidden or shown, and the callback told.
 */
internal class SnoozePopupDialog(
    var activity: Activity,
    private val isUnauthenticated: Boolean,
    private val callback: ICashButtonSnoozeCallback
) : BaseCustomDialog<AvtcbLyComponentSnoozePopupDialogBinding>(
    activity,
    R.style.Zenrovel_Widget_Dialog_Popup
) {

    companion object {
        const val NAME = "SnoozePopupDialog"
        /**
         * One day in milliseconds is 86,400,000, so the week button stores 604,800,000.
         */
        private const val DAY = 24L * 60 * 60 * 1000
    }

    init {
        setCancelable(true)
        // An unauthenticated user gets the fixed unavailable title; otherwise a non-empty
        // configured message replaces the layout's own text.
        if (isUnauthenticated) {
            binding.avtCpCspdlTvTitle.setText(R.string.zenrovel_string_snooze_unavailable)
        } else if (AppConstants.Setting.Snooze.message.isNotEmpty()) {
            binding.avtCpCspdlTvTitle.text = AppConstants.Setting.Snooze.message
        }
        // With snooze turned off, neither period button shows. Only the values 1 and 7 in periods
        // control the day and week buttons; other entries are ignored here.
        val periods = if (AppConstants.Setting.Snooze.use) AppConstants.Setting.Snooze.periods else emptyList()
        binding.avtCpCspdlBtDay.toVisible(1 in periods)
        binding.avtCpCspdlBtWeek.toVisible(7 in periods)
        binding.avtCpCspdlBtOff.toVisible(AppConstants.Setting.Snooze.useOff)
        binding.avtCpCspdlBtDay.setOnClickListener { choose(DAY) }
        binding.avtCpCspdlBtWeek.setOnClickListener { choose(7 * DAY) }
        binding.avtCpCspdlBtOff.setOnClickListener { choose(PrefRepository.Snooze.OFF) }
        binding.avtCpCspdlBtOn.setOnClickListener { choose(0L) }
    }

    private fun choose(period: Long) {
        PrefRepository.Snooze.setPeriod(period)
        dismiss()
        // Reads the state back after storing it, so the button follows whatever PrefRepository
        // makes of the period.
        if (PrefRepository.Snooze.isSnoozed) {
            ZenrovelSDK.hide(activity) {}
        } else {
            ZenrovelSDK.show(activity, null, false, -999f, -999f)
        }
        callback.onSuccess()
    }

    override fun show() {
        // Showing the dialog is skipped when its activity is finishing.
        if (activity.isFinishing) {
            return
        }
        super.show()
    }
}
