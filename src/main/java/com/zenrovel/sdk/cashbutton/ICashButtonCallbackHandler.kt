/*
 * Two-method callback the host implements to receive the sign-in outcome.
 */
package com.zenrovel.sdk.cashbutton

/**
 * Told whether the SDK signed the host app's user in.
 */
interface ICashButtonCallbackHandler {
    fun onSuccess()
    fun onFailure()
}
