/*
 * Holds a context, a notify flag, a name and two icon resource IDs, which default to off, null or
 * zero. It is deprecated in favour of a CashButtonConfig call.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.content.Context

@Deprecated(
    message = "CashNotifyModel is not supported",
    replaceWith = ReplaceWith(
        expression = "CashButtonConfig.setNotificationBarResourceIcon(appIconResourceID, appGrayScaleIconResourceID)"
    )
)
data class CashNotifyModel(
    val context: Context,
    val allowNotify: Boolean = false,
    val name: String? = null,
    val appIconResourceId: Int = 0,
    val statusIconResourceId: Int = 0
)
