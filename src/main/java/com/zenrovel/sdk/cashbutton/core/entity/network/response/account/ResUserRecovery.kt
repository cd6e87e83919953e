/*
 * Parses an account recovery response into email and recoveryCode, which makeBody sets together
 * from one JSONObject; the private setters mean only that method writes them.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

internal class ResUserRecovery : EnvelopeSuccess() {

    lateinit var email: String
        private set

    lateinit var recoveryCode: String
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).let { json ->
            email = json.toStringValue("email")
            recoveryCode = json.toStringValue("recoveryCode")
        }
    }
}
