/*
 * Builds a full-width alert dialog whose subject, message and up to two buttons are set through
 * chained calls, each of which returns the same instance. The constructor hides both buttons. The
 * text setters reveal each part only when they are given content, so the visible layout depends on
 * the calls made before show. A button click goes to the stored positive or negative callback, or
 * dismisses the dialog if there is none. Show and dismiss are both skipped while the owning
 * activity is finishing.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentMessageDialogBinding

/**
 * Because the constructor is private, create is the only way to get an instance. The activity is
 * kept so that show and dismiss can check isFinishing.
 */
class MessageDialog private constructor(
    private val activity: Activity
) : BaseCustomDialog<AvtcbLyComponentMessageDialogBinding>(
    activity, R.style.Zenrovel_Widget_Dialog
), View.OnClickListener {

    /**
     * Receives the dialog when a button is clicked. Once a callback is set for a button, that
     * button no longer dismisses the dialog, so the callback must call dismiss on the given
     * interface if the dialog should close.
     */
    interface IDialogEvent {
        fun onCallback(dialog: DialogInterface)
    }

    companion object Companion {
        fun create(activity: Activity): MessageDialog {
            return MessageDialog(activity)
        }
    }

    private var positiveEvent: IDialogEvent? = null
    private var negativeEvent: IDialogEvent? = null

    init {
        // Copying the current attributes before resizing keeps the theme's other window settings.
        // Only the width changes to full screen, and the height follows the content.
        window?.let { w ->
            val layoutParam = WindowManager.LayoutParams()
            layoutParam.copyFrom(w.attributes)
            layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParam.height = WindowManager.LayoutParams.WRAP_CONTENT

            w.attributes = layoutParam
        }
        // Both buttons start hidden and only the positive or negative setters reveal them, so a
        // dialog built with neither has no buttons.
        binding.apply {
            this.avtCpCmdlButtonPositive.visibility = View.GONE
            this.avtCpCmdlButtonNegative.visibility = View.GONE

            this.avtCpCmdlButtonPositive.setOnClickListener(this@MessageDialog)
            this.avtCpCmdlButtonNegative.setOnClickListener(this@MessageDialog)
        }
        // Back-key cancel is off by default; calling cancelable(true) turns it back on.
        this.setCancelable(false)
    }

    fun cancelable(
        cancelable: Boolean
    ) = this.apply {
        this.setCancelable(cancelable)
    }

    fun positive(
        callback: IDialogEvent? = null
    ) = this.apply {
        // A null callback keeps any callback set earlier instead of clearing it, and the button is
        // still made visible.
        callback?.let {
            this.positiveEvent = it
        }
        binding.avtCpCmdlButtonPositive.visibility = View.VISIBLE
    }

    /**
     * With isShow false the button is hidden even if text or a callback is given. A null text
     * leaves the current label unchanged.
     */
    fun positive(
        isShow: Boolean = true, text: CharSequence? = null, callback: IDialogEvent? = null
    ) = this.apply {
        text?.let {
            binding.avtCpCmdlButtonPositive.text = it
        }
        callback?.let {
            this.positiveEvent = it
        }
        binding.avtCpCmdlButtonPositive.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun positive(
        isShow: Boolean = true, @StringRes textRes: Int? = null, callback: IDialogEvent?
    ) = this.apply {
        textRes?.let {
            binding.avtCpCmdlButtonPositive.setText(it)
        }
        callback?.let {
            this.positiveEvent = it
        }
        binding.avtCpCmdlButtonPositive.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun negative(
        callback: IDialogEvent? = null
    ) = this.apply {
        callback?.let {
            this.negativeEvent = it
        }
        binding.avtCpCmdlButtonNegative.visibility = View.VISIBLE
    }

    fun negative(
        isShow: Boolean = true, text: CharSequence? = null, callback: IDialogEvent? = null
    ) = this.apply {
        text?.let {
            binding.avtCpCmdlButtonNegative.text = it
        }
        callback?.let {
            this.negativeEvent = it
        }
        binding.avtCpCmdlButtonNegative.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun negative(
        isShow: Boolean = true,
        @StringRes textRes: Int? = null,
        callback: IDialogEvent? = null
    ) = this.apply {
        textRes?.let {
            binding.avtCpCmdlButtonNegative.setText(it)
        }
        callback?.let {
            this.negativeEvent = it
        }
        binding.avtCpCmdlButtonNegative.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun subject(subject: CharSequence) = this.apply {
        binding.avtCpCmdlTvSubject.text = subject
        binding.avtCpCmdlTvSubject.visibility = View.VISIBLE
    }

    fun subject(subject: Int) = this.apply {
        binding.avtCpCmdlTvSubject.setText(subject)
        binding.avtCpCmdlTvSubject.visibility = View.VISIBLE
    }

    fun message(message: CharSequence) = this.apply {
        binding.avtCpCmdlTvMessage.text = message
        binding.avtCpCmdlTvMessage.visibility = View.VISIBLE
    }

    fun message(@StringRes textRes: Int) = this.apply {
        binding.avtCpCmdlTvMessage.setText(textRes)
        binding.avtCpCmdlTvMessage.visibility = View.VISIBLE
    }

    /**
     * The elvis branch runs only when no callback is stored, because onCallback returns Unit and
     * never null. For example, a positive button with no callback just dismisses, while one with a
     * callback leaves closing to that callback.
     */
    override fun onClick(view: View?) {
        view?.let { v ->
            if (v.id == R.id.avt_cp_cmdl_button_positive) {
                this.positiveEvent?.onCallback(this) ?: this.dismiss()
            }
            if (v.id == R.id.avt_cp_cmdl_button_negative) {
                this.negativeEvent?.onCallback(this) ?: this.dismiss()
            }
        }
    }

    /**
     * Showing a dialog for a finishing activity is skipped, so late calls in the activity's life
     * do nothing.
     */
    override fun show() {
        if (!activity.isFinishing) {
            super.show()
        }
    }

    /**
     * The same guard covers the default dismiss that onClick falls back to.
     */
    override fun dismiss() {
        if (!activity.isFinishing) {
            super.dismiss()
        }
    }

    /**
     * The platform title setters show the title as the subject.
     */
    override fun setTitle(title: CharSequence?) {
        // A null title still makes the subject view visible, with empty text.
        subject(title ?: "")
    }

    override fun setTitle(@StringRes titleId: Int) {
        subject(titleId)
    }
}
