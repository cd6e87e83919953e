/*
 * Holds one exchange item's fields as parsed from a response. Only bgResId has a default, 0, which
 * ResExchangeListEntity leaves unchanged.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.item

data class ExchangeItemEntity(
    val exchangeItemID: String,
    var appID: String,
    var title: String,
    val state: Int,
    val isTest: Int,
    var imageUrl: String,
    val useAmount: Int,
    val exchangeAmount: Int,
    var createDateTime: String,
    var lastUpdateDateTime: String,
    var bgResId: Int = 0
)
