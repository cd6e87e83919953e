package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.content.DialogInterface
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog

/**
 * Shortcuts to the SDK's message dialog.
 */
internal object MessageDialogHelper {

    /** A message with one confirm button; the action runs when it is tapped. */
    fun confirm(activity: Activity, message: String, action: () -> Unit = {}): MessageDialog =
        MessageDialog.create(activity)
            .message(message)
            .positive(object : MessageDialog.IDialogEvent {
                override fun onCallback(dialog: DialogInterface) {
                    dialog.dismiss()
                    action()
                }
            })
            .apply { show() }
}
