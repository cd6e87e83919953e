package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * A row of the inventory: a section header or an item of a kind.
 */
enum class InventoryItemType(val value: Int) {
    SECTION(0),
    CASH(1),
    VOUCHER(2);

    companion object {
        fun from(value: Int): InventoryItemType = values().firstOrNull { it.value == value } ?: SECTION
    }
}
