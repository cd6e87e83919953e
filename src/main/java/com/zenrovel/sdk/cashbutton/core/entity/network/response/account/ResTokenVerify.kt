/*
 * Parses a token check response, keeping only the userID from the JSON body; userID stays unset
 * and throws if read before makeBody runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

internal class ResTokenVerify : EnvelopeSuccess() {

    lateinit var userID: String
        private set

    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)
        userID = json.toStringValue("userID")
    }
}
