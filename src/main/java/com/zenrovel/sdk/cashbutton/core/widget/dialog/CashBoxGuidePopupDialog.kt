/*
 * Non-cancelable full-screen guide dialog for the cash box that shows a notification-bar switch
 * and reports the user's choice to its host through IPopupAction. Window settings are applied in
 * init, while the views are set up in show just before display. The close button ends in DISMISS,
 * and the second button ends in LANDING only when the notification bar is allowed.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyService
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentCashBoxGuidePopupDialogBinding

internal class CashBoxGuidePopupDialog(
    private val activity: Activity,
    private val popupAction: IPopupAction
) : BaseCustomDialog<AvtcbLyComponentCashBoxGuidePopupDialogBinding>(activity, R.style.Zenrovel_Widget_Dialog_Popup), View.OnClickListener {

    interface IPopupAction {
        fun onAction(actionType: PopupActionType)
    }

    enum class PopupActionType { DISMISS, LANDING }

    init {
        window?.also { window ->
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            layoutParams.dimAmount = 0.8f
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.windowAnimations = R.style.Zenrovel_Animation_Dialog
            window.attributes = layoutParams
        }
        // With cancel disabled, the close button is the only path in this class that closes the
        // dialog.
        setCancelable(false)
    }

    override fun show() {
        try {
            this.onPreDialogShow()
            super.show()
        } catch (e: Exception) {
            LogTracer.e { "CashBoxGuidePopupDialog -> show -> Exception { ${e.message} }" }
        }
    }

    private fun onPreDialogShow() = with(this.binding) {
        // toVisible receives true only while the notification bar is not allowed.
        this.avtCpCbgupLyNotifyService.toVisible(PrefRepository.Account.allowNotificationBar.not())
        this.avtCpCbgupSwitchNotifyService.setTrackTintList(ContextCompat.getColorStateList(context, R.color.avtcb_color_button_cdd5ff_d8d8d8))
        // The checked state is set before the listener is attached, so restoring it does not
        // trigger requestNotifyService.
        this.avtCpCbgupSwitchNotifyService.isChecked = PrefRepository.Account.allowNotificationBar
        this.avtCpCbgupSwitchNotifyService.setOnCheckedChangeListener { compoundButton, checked ->
            CashNotifyService.requestNotifyService(activity, checked)
        }

        this.avtCpCcbgpIvClose.setOnClickListener(this@CashBoxGuidePopupDialog)
        this.avtCpCbgupIvCashBoxStatusBarDoNotShow.setOnClickListener(this@CashBoxGuidePopupDialog)
        // The snackbar goes to the host activity, and the dialog is still shown afterwards.
        if (AppDataStore.CashBox.isAvailable.not()) {
            this@CashBoxGuidePopupDialog.activity.showSnackBar(R.string.zenrovel_string_cash_box_toast_is_not_available_info_message)
        }
        // This makes the with block, and so onPreDialogShow, return Unit instead of the result of
        // the last call.
        Unit
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.avt_cp_ccbgp_iv_close -> {
                // The dialog is dismissed first, so the host receives DISMISS with the dialog
                // already closed.
                this.dismiss()
                this.popupAction.onAction(PopupActionType.DISMISS)
            }
            R.id.avt_cp_cbgup_iv_cash_box_status_bar_do_not_show -> {
                if (activity.isFinishing.not()) {
                    // The preference is read at click time. When it is off, the dialog stays open
                    // and only a snackbar is shown.
                    if (PrefRepository.Account.allowNotificationBar) {
                        this@CashBoxGuidePopupDialog.popupAction.onAction(PopupActionType.LANDING)
                    } else {
                        this@CashBoxGuidePopupDialog.activity.showSnackBar("알림창 상태바를 켜주세요")
                    }
                }
            }
        }
    }

    companion object {
        const val NAME: String = "CashBoxGuidePopupDialog"
    }
}
