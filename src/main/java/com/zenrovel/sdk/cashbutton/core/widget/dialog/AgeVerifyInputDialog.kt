/*
 * Full-screen dialog that asks for a birth date and reports it through IPopupAction once it passes
 * a length check and a format check. The layout and window settings are applied when the binding
 * is created in the constructor. Listeners are attached in show just before the dialog appears,
 * and every dismissal path ends in onDismiss.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.getVerifyBirthDay
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentPopupAgeVerifyInputBinding

internal class AgeVerifyInputDialog(
    private val ctx: Context,
    private val iPopupAction: IPopupAction
) : Dialog(ctx, R.style.Zenrovel_Material_Dialog) {

    interface IPopupAction {
        fun onAgeVerify(dialog: AgeVerifyInputDialog, birthDay: String)
        fun onDismiss()
    }

    /**
     * Inflating here means setContentView and the window attributes are already set when the
     * dialog is constructed, before any call to show.
     */
    private val binding = AvtcbLyComponentPopupAgeVerifyInputBinding.inflate(layoutInflater).also {
        setContentView(it.root)
        window?.also { window ->
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            layoutParams.dimAmount = 0.8f
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.windowAnimations = R.style.Zenrovel_Animation_Dialog
            window.attributes = layoutParams
        }
        // Back press may cancel the dialog. Dialog routes a cancel through dismiss, so the
        // overridden dismiss below still notifies onDismiss.
        setCancelable(true)
    }

    val isShow: Boolean
        get() = this.isShowing

    override fun show() {
        this.onPreDialogShow()
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
        // This runs after super.dismiss, so the listener sees a dialog that is already closed.
        iPopupAction.onDismiss()
    }

    private fun onPreDialogShow() {
        this.binding.avtCpAlcpaviTiBirthdate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogTracer.i { "AgeVerifyInputDialog -> year onTextChange -> $s ${(s?.length ?: 0) >= 4}" }
                // Any edit clears the error left by the last confirm attempt.
                this@AgeVerifyInputDialog.binding.avtCpAlcpaviTilyBirthdate.helperText = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        this.binding.avtCpAlcpaviTiBirthdate.setOnFocusChangeListener { _, b -> }
        this.binding.avtCpAlcpaviBtConfirm.setOnClickListener {
            val birthDay = this.binding.avtCpAlcpaviTiBirthdate.text.toString()
            val length = birthDay.length
            LogTracer.i { "AgeVerifyInputDialog -> birthDay $birthDay, validate : ${birthDay.getVerifyBirthDay}" }
            when {
                // Length is checked first, so getVerifyBirthDay only decides inputs of eight or
                // more characters. For example, a six-character entry gets the length message and
                // never reaches the format check.
                length < 8 -> {
                    this.binding.avtCpAlcpaviTilyBirthdate.helperText = "생년월일은 8자리로 입력해주세요."
                }
                birthDay.getVerifyBirthDay.not() -> {
                    this.binding.avtCpAlcpaviTilyBirthdate.helperText = "생년월일이 올바르지 않습니다."
                }
                else -> {
                    this.binding.avtCpAlcpaviTilyBirthdate.helperText = null
                    // The dialog stays open on success. The callback receives it so the caller can
                    // dismiss it.
                    iPopupAction.onAgeVerify(this@AgeVerifyInputDialog, birthDay)
                }
            }
        }
        this.binding.avtCpAlcpaviIvClose.setOnClickListener {
            this@AgeVerifyInputDialog.dismiss()
        }
    }

    companion object {
        const val NAME = "AgeVerifyInputDialog"
    }

}
