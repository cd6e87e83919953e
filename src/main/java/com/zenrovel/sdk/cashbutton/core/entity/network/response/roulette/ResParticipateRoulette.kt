/*
 * Parses the result of one roulette spin into the item won, its reward text and the ticket count
 * that remains.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.ParticipateEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * A spin of the roulette: the item it gave, its text, and the tickets left.
 */
internal class ResParticipateRoulette : EnvelopeSuccess() {
    /**
     * After makeBody this is never null, even when the item keys are missing.
     */
    var item: ParticipateEntity? = null
    var rewardText: String = ""
    var ticketCount: Int = 0

    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)
        // itemID, name and amount are read from the top level of the answer, not from a nested
        // object; missing keys give "" or 0.
        item = ParticipateEntity(json.toStringValue("itemID"), json.toStringValue("name"), json.toIntValue("amount"))
        rewardText = json.toStringValue("rewardText")
        // A missing ticketCount reads as 0.
        ticketCount = json.toIntValue("ticketCount")
    }
}
