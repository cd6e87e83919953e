/*
 * Reads the single accountName field of the real-name check answer.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.banking

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The account holder's real name of a bank account.
 */
internal class ResRealNameEntity : EnvelopeSuccess() {
    var accountName: String = ""

    override fun makeBody(responseValue: String) {
        // A missing or null key leaves accountName as "" rather than throwing.
        accountName = JSONObject(responseValue).toStringValue("accountName")
    }
}
