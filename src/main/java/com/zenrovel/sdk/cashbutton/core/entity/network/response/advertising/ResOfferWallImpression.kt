package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * An offerwall ad's impression; its id goes with the ad's click.
 */
internal class ResOfferWallImpression : EnvelopeSuccess() {
    var impressionID: String = ""

    override fun makeBody(responseValue: String) {
        impressionID = JSONObject(responseValue).toStringValue("impressionID")
    }
}
