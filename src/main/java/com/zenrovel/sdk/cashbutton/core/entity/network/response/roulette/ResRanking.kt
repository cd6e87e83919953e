/*
 * Parses the latest roulette winners into RankingEntity rows, one for each object of
 * "rankingList", in server order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RankingEntity
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The latest winners of the roulette.
 */
internal class ResRanking : EnvelopeSuccess() {
    /**
     * Rows are only appended; nothing here clears the list.
     */
    val rankingList = mutableListOf<RankingEntity>()

    override fun makeBody(responseValue: String) {
        // A missing array leaves the list empty, a missing nickname or rewardText reads as "", and
        // createDateTime is null when it cannot be parsed.
        JSONObject(responseValue).toJSONArrayValue("rankingList").until {
            rankingList.add(RankingEntity(it.toStringValue("nickname"), it.toStringValue("rewardText"), it.toDateTimeValue("createDateTime")))
        }
    }
}
