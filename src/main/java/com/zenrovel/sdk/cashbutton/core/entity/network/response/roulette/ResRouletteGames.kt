/*
 * Parses the app's roulette games, one for each object of the "games" array.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RouletteGameEntity
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The app's roulette games.
 */
internal class ResRouletteGames : EnvelopeSuccess() {
    /**
     * Games are only appended, in server order.
     */
    val games = mutableListOf<RouletteGameEntity>()

    override fun makeBody(responseValue: String) {
        // Each entry is parsed through toRouletteGame, the same parser ResRouletteGame uses; a
        // missing array leaves the list empty.
        JSONObject(responseValue).toJSONArrayValue("games").until { games.add(it.toRouletteGame()) }
    }
}
