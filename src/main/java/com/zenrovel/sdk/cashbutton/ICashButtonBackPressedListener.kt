/*
 * One-method callback the host implements to learn the outcome of a back press.
 */
package com.zenrovel.sdk.cashbutton

/**
 * Told whether the cash button handled a back press.
 */
interface ICashButtonBackPressedListener {
    fun onBackPressed(isSuccess: Boolean)
}
