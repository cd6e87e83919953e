package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.dialog.AgeVerifyInputDialog

/**
 * Runs an age-restricted action (news, tickets) once the user's birth date is known: at once when
 * the account is age-verified, else after the user enters a valid birth date.
 */
internal object AgeVerifyHelper {

    enum class Position {
        CASH_TICKET, ETC
    }

    fun ageVerify(activity: Activity, position: Position = Position.ETC, action: () -> Unit) {
        if (PrefRepository.Account.ageVerified) {
            action()
            return
        }
        AgeVerifyInputDialog(activity, object : AgeVerifyInputDialog.IPopupAction {
            override fun onAgeVerify(dialog: AgeVerifyInputDialog, birthDay: String) {
                PrefRepository.Account.ageVerified = true
                dialog.dismiss()
                action()
            }

            override fun onDismiss() {}
        }).show()
    }
}
