/*
 * Callback for CashButtonLayout setup. The dashboard hook has an empty default, so implementers
 * may leave it out.
 */
package com.zenrovel.sdk.cashbutton

import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout

/**
 * Told when the cash button is set up on an activity (its layout, or null when none is shown) and
 * when its dashboard opens or closes.
 */
interface ICashButtonCallback {
    fun onSuccess(view: CashButtonLayout?)

    fun onDashBoardStateChange(state: CashButtonLayout.State) {}
}
