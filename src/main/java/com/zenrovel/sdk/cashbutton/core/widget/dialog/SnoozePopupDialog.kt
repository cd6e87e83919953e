package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import com.zenrovel.sdk.cashbutton.ICashButtonSnoozeCallback
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentSnoozePopupDialogBinding

/**
 * Lets the user hide the cash button for a day or a week, turn it off, or turn it on again; the
 * choice is stored (PrefRepository.Snooze) and reported to the callback.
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
        private const val DAY = 24L * 60 * 60 * 1000
    }

    init {
        setCancelable(true)
        if (isUnauthenticated) {
            binding.avtCpCspdlTvTitle.setText(R.string.zenrovel_string_snooze_unavailable)
        }
        binding.avtCpCspdlBtDay.setOnClickListener { choose(DAY) }
        binding.avtCpCspdlBtWeek.setOnClickListener { choose(7 * DAY) }
        binding.avtCpCspdlBtOff.setOnClickListener { choose(PrefRepository.Snooze.OFF) }
        binding.avtCpCspdlBtOn.setOnClickListener { choose(0L) }
    }

    private fun choose(period: Long) {
        PrefRepository.Snooze.setPeriod(period)
        dismiss()
        callback.onSuccess()
    }

    override fun show() {
        if (activity.isFinishing) {
            return
        }
        super.show()
    }
}
