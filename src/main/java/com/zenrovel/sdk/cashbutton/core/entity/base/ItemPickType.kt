package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * Item pick lists: the draw and the purchase.
 */
enum class ItemPickType(val value: String) {
    PICK("pick"),
    PURCHASE("purchase");

    companion object {
        fun from(value: String): ItemPickType = values().firstOrNull { it.value == value } ?: PICK
    }
}
