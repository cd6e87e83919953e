/*
 * Parses the latest item pick winners into WinnerEntity rows, one for each object of "winnerList",
 * in server order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick

import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.WinnerEntity
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The latest winners of the item pick.
 */
internal class ResPickWinners : EnvelopeSuccess() {
    /**
     * Rows are only appended; nothing here clears the list.
     */
    val winnerList = ArrayList<WinnerEntity>()

    override fun makeBody(responseValue: String) {
        // A missing array leaves the list empty, a missing nickname or rewardText reads as "", and
        // createDateTime is null when it cannot be parsed.
        JSONObject(responseValue).toJSONArrayValue("winnerList").until {
            winnerList.add(WinnerEntity(it.toStringValue("nickname"), it.toStringValue("rewardText"), it.toDateTimeValue("createDateTime")))
        }
    }
}
