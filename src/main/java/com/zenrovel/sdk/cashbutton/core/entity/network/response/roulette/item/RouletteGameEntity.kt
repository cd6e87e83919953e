/*
 * Describes one roulette game, with its display data and the ParticipateEntity items it lists.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item

internal data class RouletteGameEntity(
    val rouletteID: String,
    val title: String,
    val rouletteType: Int,
    val imageUrl: String,
    val participateItems: List<ParticipateEntity>
)
