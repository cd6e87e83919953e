/*
 * Maps integer pick item list state codes to constants, with unknown codes becoming NONE, and
 * equals(Int) compares against a raw code.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

enum class PickItemListStateType(val value: Int) {
    NONE(0),
    REGISTER(1),
    TESTING(2),
    INPROGRESS(3),
    PENDING(4),
    CLOSED(5);

    fun equals(other: Int): Boolean = this.value == other

    companion object {
        fun from(value: Int): PickItemListStateType = values().firstOrNull { it.value == value } ?: NONE
    }
}
