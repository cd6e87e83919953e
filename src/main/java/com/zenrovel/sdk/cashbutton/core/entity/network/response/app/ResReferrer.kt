/*
 * Parses a response body that carries a single needUpdate flag, read with toBooleanValue.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.app

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

internal class ResReferrer : EnvelopeSuccess() {
    var needUpdate: Boolean = false

    override fun makeBody(responseValue: String) {
        // There is no catch here, so malformed JSON makes the constructor throw to the caller.
        val jsonObject = JSONObject(responseValue)
        this.needUpdate = jsonObject.toBooleanValue("needUpdate")
    }
}
