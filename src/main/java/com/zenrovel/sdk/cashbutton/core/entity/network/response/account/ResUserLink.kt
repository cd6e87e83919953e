/*
 * Parses a user link response, taking accessToken and tokenType from the JSON body into read-only
 * fields; malformed JSON makes the JSONObject constructor throw before either is set.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

internal class ResUserLink : EnvelopeSuccess() {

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
