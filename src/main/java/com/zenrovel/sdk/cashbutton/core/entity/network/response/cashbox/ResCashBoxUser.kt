/*
 * Reads whether a box is available to the user from the isAvailable flag of the answer.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * Whether a box waits for the user.
 */
internal class ResCashBoxUser : EnvelopeSuccess() {

    var isAvailable: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        // A missing or null key reads as false, so the box counts as unavailable.
        isAvailable = JSONObject(responseValue).toBooleanValue("isAvailable")
    }
}
