package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.ParticipateEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RouletteGameEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import org.json.JSONObject

/** A roulette game of the answers of /roulette/games and /roulette/game. */
internal fun JSONObject.toRouletteGame(): RouletteGameEntity = RouletteGameEntity(
    rouletteID = toStringValue("rouletteID"),
    title = toStringValue("title"),
    rouletteType = toIntValue("rouletteType"),
    imageUrl = toStringValue("imageUrl"),
    participateItems = mutableListOf<ParticipateEntity>().also { items ->
        toJSONArrayValue("participateItems").until { items.add(ParticipateEntity(it.toStringValue("itemID"), it.toStringValue("name"), it.toIntValue("amount"))) }
    }
)
