/*
 * Parses a CPC reward click response into a click ID, landing and destination URLs and a package
 * name, each lateinit with a private setter.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

class ResRewardCpcClick : EnvelopeSuccess() {

    lateinit var clickID: String
        private set
    lateinit var landingUrl: String
        private set
    lateinit var destUrl: String
        private set
    lateinit var packageName: String
        private set

    override fun makeBody(responseValue: String) {
        with(JSONObject(responseValue)) {
            // Inside with, this refers to the JSONObject, so the labeled this@ResRewardCpcClick is
            // needed to reach the class's own properties.
            this@ResRewardCpcClick.clickID = this.toStringValue("clickID")
            this@ResRewardCpcClick.landingUrl = this.toStringValue("landingUrl")
            this@ResRewardCpcClick.destUrl = this.toStringValue("destUrl")
            this@ResRewardCpcClick.packageName = this.toStringValue("packageName")
        }
    }

}
