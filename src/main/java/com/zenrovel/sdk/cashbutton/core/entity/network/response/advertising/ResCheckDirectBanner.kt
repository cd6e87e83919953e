package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * Whether the direct banner gives a reward now, and how much.
 */
internal class ResCheckDirectBanner : EnvelopeSuccess() {
    var rewardable: Boolean = false
        private set
    var reward: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)
        rewardable = json.toBooleanValue("rewardable")
        reward = json.toIntValue("reward")
    }
}
