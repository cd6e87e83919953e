/*
 * Sends the roulette requests through Envelope, all at version 1.0.0 with BEARER authorization,
 * and passes each response class and callback to enqueue. The parameters grow from call to call:
 * the game list sends appID, a single game adds rouletteID, participation also adds userID, and
 * the ranking sends no parameter map at all.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResParticipateRoulette
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGame
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGames
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiRoulette {
    /**
     * Sends only appID, so no user id goes with this call.
     */
    fun getGames(response: IEnvelopeCallback<in ResRouletteGames>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/roulette/games",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID
            )
        ).enqueue(ResRouletteGames::class.java, response)
    }

    fun getGame(rouletteID: String, response: IEnvelopeCallback<in ResRouletteGame>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/roulette/game",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "rouletteID" to rouletteID
            )
        ).enqueue(ResRouletteGame::class.java, response)
    }

    /**
     * This is the only roulette call that is a POST and the only one that sends userID, which is
     * read from AppConstants.Account when the call is made.
     */
    fun postParticipate(rouletteID: String, response: IEnvelopeCallback<in ResParticipateRoulette>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/roulette/participate",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID,
                "rouletteID" to rouletteID
            )
        ).enqueue(ResParticipateRoulette::class.java, response)
    }

    /**
     * Built with five arguments, leaving out the parameter map that every other call here
     * supplies, so this request carries no appID or userID of its own.
     */
    fun getRanking(response: IEnvelopeCallback<in ResRanking>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/roulette/ranking",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null
        ).enqueue(ResRanking::class.java, response)
    }
}
