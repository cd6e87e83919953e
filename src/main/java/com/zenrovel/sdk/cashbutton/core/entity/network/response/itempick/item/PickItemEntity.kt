package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item

import org.joda.time.DateTime

/**
 * An item of the pick or the purchase list; nickname and winDateTime are set once it is won.
 */
internal data class PickItemEntity(
    val pickItemID: String,
    val title: String,
    val imageUrl: String,
    val amount: Int,
    val promotionAmount: Int,
    val brandName: String,
    val nickname: String?,
    val entryCount: Int,
    val winDateTime: DateTime?,
    val absolute: Boolean,
    val extendedData: String
)
