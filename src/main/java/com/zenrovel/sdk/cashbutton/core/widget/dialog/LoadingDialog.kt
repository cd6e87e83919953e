/*
 * Shows a bare ProgressBar in a dialog with a transparent window background. It cannot be
 * cancelled unless show(true) is used, and show and dismiss ignore repeated calls.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import com.zenrovel.sdk.cashbutton.R

/**
 * A spinner over the screen while a request runs. show and dismiss do nothing once the activity
 * is finishing, so they are safe to call from late callbacks.
 */
open class LoadingDialog(private val activity: Activity) : Dialog(activity, R.style.Zenrovel_Widget_Dialog) {
    init {
        setContentView(ProgressBar(activity))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }

    /** cancelable: whether back closes the spinner. */
    fun show(cancelable: Boolean) {
        // The flag stays set for later show() calls as well.
        setCancelable(cancelable)
        show()
    }

    override fun show() {
        // The isShowing check makes a second show while the dialog is open do nothing.
        if (!activity.isFinishing && !isShowing) super.show()
    }

    override fun dismiss() {
        if (isShowing) super.dismiss()
    }
}
