/*
 * Shows a full-screen, cancelable guide popup that asks the user to turn notifications on, with a
 * close action and an enable action reported to the IPopupAction. Click listeners are attached in
 * show. The callback receives only the action type, and both actions dismiss the dialog first.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyService
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentPopupNotifyGuideDialogBinding

class NotifyGuidePopupDialog(
    private val activity: Activity,
    private val popupAction: IPopupAction
) : BaseCustomDialog<AvtcbLyComponentPopupNotifyGuideDialogBinding>(
    activity, R.style.Zenrovel_Widget_Dialog_Popup
), View.OnClickListener {

    enum class PopupActionType {
        DISMISS, REQUEST_NOTIFY,
    }

    interface IPopupAction {
        fun onAction(actionType: PopupActionType)
    }

    companion object {
        const val NAME = "AttendanceMissionPopupDialog"
    }

    init {
        window?.let { w ->
            val layoutParam = WindowManager.LayoutParams()
            layoutParam.copyFrom(w.attributes)
            layoutParam.dimAmount = 0.8f
            layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParam.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParam.windowAnimations = R.style.Zenrovel_Animation_Dialog

            w.attributes = layoutParam
        }
        // Because the dialog is cancelable, the back key can close it without calling onAction
        // with DISMISS.
        this.setCancelable(true)
    }

    override fun show() {
        this.onPreDialogShow()
        super.show()
    }

    private fun onPreDialogShow() {
        // Listeners are attached on each show rather than in init, and setting them again replaces
        // the same listener.
        binding.avtCpCpngTvNotifyOn.setOnClickListener(this)
        binding.avtCpCpngTvPopupClose.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        view?.let { v ->
            when (v.id) {
                R.id.avt_cp_cpng_tv_popup_close -> {
                    this.dismiss()
                    this.popupAction.onAction(PopupActionType.DISMISS)
                }

                // The listener is told of REQUEST_NOTIFY before CashNotifyService is asked, so the
                // listener runs before that request starts.
                R.id.avt_cp_cpng_tv_notify_on -> {
                    this.dismiss()
                    this.popupAction.onAction(PopupActionType.REQUEST_NOTIFY)
                    CashNotifyService.requestNotifyService(this.activity, true)
                }
            }
        }
    }
}
