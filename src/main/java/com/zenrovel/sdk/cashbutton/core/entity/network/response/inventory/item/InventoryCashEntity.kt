/*
 * Immutable value for a cash inventory entry with its transaction ID.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item

internal data class InventoryCashEntity(
    val accumulateType: Int, val amount: Int, val cashTransactionID: String
)
