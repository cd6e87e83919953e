package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * The state of an inventory item.
 */
enum class InventoryItemStatusType(val value: Int) {
    CHECKED(0),
    USED(1),
    EXPIRED(2);

    companion object {
        fun from(value: Int): InventoryItemStatusType = values().firstOrNull { it.value == value } ?: CHECKED
    }
}
