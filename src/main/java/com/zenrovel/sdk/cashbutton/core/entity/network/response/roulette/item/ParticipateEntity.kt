/*
 * Holds one item offered in a roulette game: its identifier, name and amount.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item

internal data class ParticipateEntity(
    val itemID: String,
    val name: String,
    val amount: Int
)
