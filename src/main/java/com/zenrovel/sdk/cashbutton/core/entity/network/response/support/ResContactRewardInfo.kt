/*
 * Reads a successful response body and keeps the contact requirement message it carries.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResContactRewardInfo : EnvelopeSuccess() {
    /**
     * Only makeBody sets this, so reading it before makeBody runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contactRequireMsg: String
        private set

    /**
     * The JSONObject constructor throws JSONException when responseValue is not a JSON object.
     */
    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).apply {
            contactRequireMsg = toStringValue("contactRequireMsg")
        }
    }
}
