/*
 * Holds the verification ID read from a successful response body. makeBody parses the body text as
 * JSON and stores the "verificationID" value.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.verification

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

class ResVerificationCode : EnvelopeSuccess() {

    /**
     * lateinit, so reading this before makeBody has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var verificationID: String
        private set

    override fun makeBody(responseValue: String) {
        val resBody = JSONObject(responseValue)
        this.verificationID = resBody.toStringValue("verificationID")
    }
}
