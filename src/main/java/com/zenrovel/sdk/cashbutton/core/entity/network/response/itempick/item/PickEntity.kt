package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item

/**
 * A category of pick items.
 */
internal data class PickEntity(
    val name: String,
    val items: List<PickItemEntity>
)
