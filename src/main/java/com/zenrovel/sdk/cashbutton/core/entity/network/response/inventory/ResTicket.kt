/*
 * Reads a ticket item's held count and the count it can still give.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * A ticket item of the user: how many are held, and how many its give type can still give now.
 */
internal class ResTicket : EnvelopeSuccess() {
    var count: Int = 0
    /**
     * Both counts read as 0 when their keys are missing or null.
     */
    var receivableCount: Int = 0

    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)
        count = json.toIntValue("count")
        receivableCount = json.toIntValue("receivableCount")
    }
}
