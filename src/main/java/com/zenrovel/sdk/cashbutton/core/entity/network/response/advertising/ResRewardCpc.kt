/*
 * Parses a CPC reward response object into its ID, image URL, time limit and reward amount, each
 * with a private setter and a zero or empty default.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toLongValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResRewardCpc : EnvelopeSuccess() {

    var cpcID: String = ""
        private set
    var imageUrl: String = ""
        private set
    var limitSeconds: Long = 0
        private set
    var reward: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        // If the body is not a JSON object, JSONObject throws before any assignment, so every
        // field keeps its default.
        val json = JSONObject(responseValue)
        this.cpcID = json.toStringValue("cpcID")
        this.imageUrl = json.toStringValue("imageUrl")
        this.limitSeconds = json.toLongValue("limitSeconds")
        this.reward = json.toIntValue("reward")
    }

}
