/*
 * Parses a single roulette game through toRouletteGame.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette

import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RouletteGameEntity
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * One roulette game: its plate and the items it can give.
 */
internal class ResRouletteGame : EnvelopeSuccess() {
    var game: RouletteGameEntity? = null

    override fun makeBody(responseValue: String) {
        // The answer's top-level object is itself the game, and after a call the field is never
        // null.
        game = JSONObject(responseValue).toRouletteGame()
    }
}
