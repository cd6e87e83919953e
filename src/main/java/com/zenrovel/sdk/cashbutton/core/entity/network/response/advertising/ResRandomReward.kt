/*
 * Parses a random reward response object into its script, image URL, advertise ID and two timing
 * values, overwriting the defaults set at construction.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResRandomReward : EnvelopeSuccess() {

    var script: String = ""
    var imageUrl: String = ""
    var advertiseID: String = ""
    /**
     * The defaults 7 and 180 apply only until makeBody runs; after that, both values come from the
     * JSON through toIntValue.
     */
    var limitSeconds: Int = 7
    var displayInterval: Int = 180

    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)
        this.script = json.toStringValue("script")
        this.imageUrl = json.toStringValue("imageUrl")
        this.advertiseID = json.toStringValue("advertiseID")
        this.limitSeconds = json.toIntValue("limitSeconds")
        this.displayInterval = json.toIntValue("displayInterval")
    }

}
