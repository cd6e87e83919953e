package com.zenrovel.sdk.cashbutton

import android.app.Activity
import android.content.Context
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.dialog.SnoozePopupDialog

/**
 * The cash button SDK's hub (here: the snooze setting and its popup).
 */
object ZenrovelSDK {

    var appContext: Context? = null

    /**
     * Opens the snooze popup; isUnauthenticated says the service is unavailable now, which the
     * popup tells the user.
     */
    fun showSnoozePopup(activity: Activity, isUnauthenticated: Boolean, callback: ICashButtonSnoozeCallback) {
        if (appContext == null) {
            appContext = activity.applicationContext
        }
        SnoozePopupDialog(activity, isUnauthenticated, callback).show()
    }

    fun getCashButtonStatus(): Boolean = !PrefRepository.Snooze.isSnoozed
}
