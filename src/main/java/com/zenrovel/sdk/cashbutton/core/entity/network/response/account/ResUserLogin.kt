/*
 * Parses a login response into accessToken and tokenType, which only makeBody assigns; reading
 * either first throws, since lateinit properties have no value until assigned.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

internal class ResUserLogin : EnvelopeSuccess() {

    lateinit var accessToken: String
        private set

    lateinit var tokenType: String
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).let { json ->
            accessToken = json.toStringValue("accessToken")
            tokenType = json.toStringValue("tokenType")
        }
    }
}
