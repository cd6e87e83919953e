/*
 * Parses a JSON array body, keeping its raw text and whether the array is non-empty.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONArray

class ResExternal : EnvelopeSuccess() {

    var dataString: String? = null
    var useExternal: Boolean = false

    override fun makeBody(responseValue: String) {
        // Stored before parsing, so it holds the body even if JSONArray throws.
        this.dataString = responseValue
        val json = JSONArray(responseValue)
        this.useExternal = json.length() > 0
    }

}
