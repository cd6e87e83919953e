/*
 * Shows a cancelable popup anchored to the bottom of the screen, with no dimming, that reports the
 * service as unavailable and offers a snooze button. show() does nothing once the activity is
 * finishing; otherwise it refreshes the message and wires the button, then displays. Pressing
 * snooze dismisses the popup, stores a snooze period through PrefRepository, and asks ZenrovelSDK
 * to open the snooze popup for the same activity.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.ICashButtonSnoozeCallback
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentUnauthenticatedPopupDialogBinding

class UnauthenticatedPopupDialog(
    var activity: Activity
) : BaseCustomDialog<AvtcbLyComponentUnauthenticatedPopupDialogBinding>(
    activity,
    R.style.Zenrovel_Widget_Dialog_Popup
) {

    companion object {
        const val NAME = "UnauthenticatedPopupDialog"
    }

    init {
        this.window?.run {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(this.attributes)
            layoutParams.dimAmount = 0.0f
            layoutParams.gravity = Gravity.BOTTOM
            this.attributes = layoutParams
        }
        setCancelable(true)
    }

    override fun show() {
        // Returning early here means the message is not refreshed and no listener is set while the
        // activity shuts down.
        if (activity.isFinishing) {
            return
        }
        this.onPreDialogShow()
        super.show()
    }

    private fun onPreDialogShow() {
        // The message is rebuilt on each show so it uses the current ZenrovelSDK.sdkName.
        binding.avtCpCupdlTvUnavailable.text = context.getString(R.string.zenrovel_string_message_error_service_unavailable, ZenrovelSDK.sdkName)
        // The steps run in order: close this popup, save the period, then open the snooze popup.
        // The success callback handed over is empty, so nothing else runs here afterward.
        binding.avtCpCupdlSnoozeButton.setOnClickListener {
            dismiss()
            PrefRepository.Snooze.setPeriod(1000L)
            ZenrovelSDK.showSnoozePopup(activity, true, object : ICashButtonSnoozeCallback {
                override fun onSuccess() {
                }
            })
        }
    }
}
