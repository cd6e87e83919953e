/*
 * Reads the coin count gathered in the button from the answer's coin field.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The coins gathered in the cash button.
 */
internal class ResCoinBalance : EnvelopeSuccess() {
    var coin: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        // A missing or null coin reads as 0, and only this method can write the field.
        coin = JSONObject(responseValue).toIntValue("coin")
    }
}
