/*
 * Shows a full-screen guide popup that cannot be cancelled and offers two choices: close it, or
 * open a system settings screen through NotifyHelper. The choice is reported to the IPopupAction
 * given at construction. The guide image and click listeners are set in show, just before the
 * window appears. The image is chosen by ZenrovelSDK.isCashButton.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentPopupNotificationSettingDialogBinding

class NotificationSettingPopupDialog(
    private val activity: Activity,
    private val popupAction: IPopupAction
) : BaseCustomDialog<AvtcbLyComponentPopupNotificationSettingDialogBinding>(
    activity, R.style.Zenrovel_Widget_Dialog_Popup
), View.OnClickListener {

    enum class PopupActionType {
        DISMISS, LANDING,
    }

    interface IPopupAction {
        fun onAction(dialog: NotificationSettingPopupDialog, actionType: PopupActionType)
    }

    companion object {
        const val NAME = "AttendanceMissionPopupDialog"
    }

    init {
        window?.let { w ->
            val layoutParam = WindowManager.LayoutParams()
            layoutParam.copyFrom(w.attributes)
            // Dims the content behind to 80 percent, fills the whole screen and uses the dialog
            // animation style.
            layoutParam.dimAmount = 0.8f
            layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParam.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParam.windowAnimations = R.style.Zenrovel_Animation_Dialog

            w.attributes = layoutParam
        }
        this.setCancelable(false)
    }

    override fun show() {
        this.onPreDialogShow()
        super.show()
    }

    private fun onPreDialogShow() {
        // Each branch picks the guide drawable for the SDK mode. Running this on every show keeps
        // the image in step with the current flag.
        if (ZenrovelSDK.isCashButton) {
            binding.avtCpCpnsIvPopupNoticeContent.setImageResource(R.drawable.avtcb_ir_cash_box_guide2)
        } else {
            binding.avtCpCpnsIvPopupNoticeContent.setImageResource(R.drawable.avt_cm_ir_cash_box_guide2)
        }
        binding.avtCpCpnsTvPopupClose.setOnClickListener(this)
        binding.avtCpCpnsTvPopupLaunchSetting.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        view?.let { v ->
            when (v.id) {
                // The dialog is dismissed before the callback runs, so the listener is called
                // after the close has been requested.
                R.id.avt_cp_cpns_tv_popup_close -> {
                    this.dismiss()
                    this.popupAction.onAction(this, PopupActionType.DISMISS)
                }

                // Opening settings leaves the dialog showing. The listener gets the dialog itself
                // and decides whether to dismiss it.
                R.id.avt_cp_cpns_tv_popup_launch_setting -> {
                    NotifyHelper.startSystemSettingDetail(this.activity)
                    this.popupAction.onAction(this, PopupActionType.LANDING)
                }
            }
        }
    }
}
