/*
 * Parses a random reward participation response into a click ID and landing URL; unlike the offer
 * wall click, both start as empty strings and stay publicly settable.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResRandomRewardParticipate : EnvelopeSuccess() {

    var clickID: String = ""
    var landingUrl: String = ""

    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)
        this.clickID = json.toStringValue("clickID")
        this.landingUrl = json.toStringValue("landingUrl")
    }

}
