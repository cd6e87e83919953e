/*
 * One-method callback that showSnoozePopup hands to SnoozePopupDialog.
 */
package com.zenrovel.sdk.cashbutton

/**
 * Told when the user has chosen a setting in the cash button snooze popup.
 */
interface ICashButtonSnoozeCallback {
    fun onSuccess()
}
