/*
 * Reads the transactionID string from a success response body that is a JSON object.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResExchangeTransferEntity : EnvelopeSuccess() {
    /**
     * Stays empty until makeBody runs.
     */
    var transactionID = ""
    override fun makeBody(responseValue: String) {
        transactionID = JSONObject(responseValue).toStringValue("transactionID")
    }
}
