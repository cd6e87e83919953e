/*
 * Shows a full-screen, dimmed popup with a message, an optional description, either a remote image
 * or a fallback text, and two buttons. All content and window settings are applied once in the
 * initializer, so changing them means building a new dialog. show() attaches the button listeners
 * just before display. Each button dismisses the dialog and then reports the choice through the
 * IPopupAction passed in by the caller.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentPopupBankingDialogBinding
import com.bumptech.glide.Glide

class TransferPopupDialog(
    private val activity: Activity,
    private val message: Spanned,
    private val description: String = "",
    private val imageUrl: String = "",
    private val imageEmptyForText: String = "",
    private val cancelText: String = activity.getString(R.string.zenrovel_string_button_cancel),
    private val confirmText: String = activity.getString(R.string.zenrovel_string_button_bank_product_transfer),
    private val popupAction: IPopupAction
) : BaseCustomDialog<AvtcbLyComponentPopupBankingDialogBinding>(activity, R.style.Zenrovel_Widget_Dialog_Popup), View.OnClickListener {

    companion object {
        const val NAME = "BankingPopupDialog"
    }

    init {
        // Starts from a copy of the current window attributes so only dim, size and animation
        // change; 0.8 dims the screen behind strongly.
        window?.run {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window?.attributes)
            layoutParams.dimAmount = 0.8f
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.windowAnimations = R.style.Zenrovel_Animation_Dialog
            window?.attributes = layoutParams
        }
        // A non-empty imageUrl wins over imageEmptyForText; when both are empty neither view is
        // touched and both keep their layout visibility.
        if (imageUrl.isNotEmpty()) {
            Glide.with(ZenrovelSDK.appContext).load(imageUrl).into(binding.avtCpCpdbIvIcon)
            binding.avtCpCpdbIvIcon.toVisible(true)
        } else if (imageEmptyForText.isNotEmpty()) {
            binding.avtCpCpdbIvName.text = imageEmptyForText
            binding.avtCpCpdbIvName.toVisible(true)
        }
        binding.avtCpCpbdIvMessage.text = message
        binding.avtCpCpbdIvDescription.text = description
        binding.avtCpCpbdTvPopupClose.text = cancelText
        binding.avtCpCpbdTvPopupTransfer.text = confirmText
        // The description view is hidden when description is left at its empty default.
        binding.avtCpCpbdIvDescription.toVisible(description.isNotEmpty())

        // Back presses and outside touches do not close the dialog, so normally it closes through
        // one of the two buttons and its callback.
        setCancelable(false)
    }

    /**
     * Listeners are set again on every show; setting the same listener replaces the previous one,
     * so repeated shows do not stack calls.
     */
    override fun show() {
        this.onPreDialogShow()
        super.show()
    }

    private fun onPreDialogShow() {
        binding.avtCpCpbdTvPopupClose.setOnClickListener(this)
        binding.avtCpCpbdTvPopupTransfer.setOnClickListener(this)
    }

    /**
     * The dialog is dismissed before the callback runs, and clicks from any other view id are
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_cpbd_tv_popup_close -> {
                dismiss()
                popupAction.onCancel()
            }
            R.id.avt_cp_cpbd_tv_popup_transfer -> {
                dismiss()
                popupAction.onAction()
            }
        }
    }

    /**
     * Receives the user's choice: onCancel for the close button, onAction for the transfer button.
     */
    interface IPopupAction {
        fun onCancel()
        fun onAction()
    }
}
