/*
 * Static entry points for the host app, each passing straight to ZenrovelSDK.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Activity

/**
 * Host-app settings of the cash button: the snooze popup and whether the button is shown.
 */
object CashButtonConfig {

    @JvmStatic
    fun showCashButtonSnoozePopup(activity: Activity, callback: ICashButtonSnoozeCallback) {
        // false, so the popup opens as the user's own snooze choice and does not tell the user
        // that the service is unavailable.
        ZenrovelSDK.showSnoozePopup(activity, false, callback)
    }

    /**
     * True while the cash button is on: not turned off and not in a snooze period.
     */
    @JvmStatic
    fun getCashButtonState(): Boolean = ZenrovelSDK.getCashButtonStatus()
}
