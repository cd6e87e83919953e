/*
 * Reads the user's cash balance from the cash field of the answer.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The user's cash balance.
 */
internal class ResCashBalance : EnvelopeSuccess() {
    /**
     * The private setter leaves makeBody as the only writer.
     */
    var cash: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        // A missing or null cash reads as 0.
        cash = JSONObject(responseValue).toIntValue("cash")
    }
}
