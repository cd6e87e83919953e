/*
 * Maps integer pick item list kind codes to constants, and any code outside zero to three becomes
 * NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

enum class PickItemListType(val value: Int) {
    NONE(0),
    PICK(1),
    FAVORITE(2),
    PURCHASE(3);

    fun equals(other: Int): Boolean = this.value == other

    companion object {
        fun from(value: Int): PickItemListType = values().firstOrNull { it.value == value } ?: NONE
    }
}
