/*
 * Parses an offer wall click response object into a click ID and landing URL, both read-only
 * outside the class.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResOfferWallClick : EnvelopeSuccess() {

    /**
     * Because these are lateinit, reading either field before makeBody has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickID: String
        private set
    lateinit var landingUrl: String
        private set

    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)
        this.clickID = json.toStringValue("clickID")
        this.landingUrl = json.toStringValue("landingUrl")
    }

}
