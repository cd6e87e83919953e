/*
 * One-method callback the host implements to receive the result of ZenrovelSDK.show.
 */
package com.zenrovel.sdk.cashbutton

import android.view.View

/**
 * Told when a show request is done: the button's view, or null when none is shown.
 */
interface IButtonCallback {
    fun onSuccess(view: View?)
}
