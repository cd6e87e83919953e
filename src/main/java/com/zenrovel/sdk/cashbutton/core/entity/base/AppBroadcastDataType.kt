/*
 * Names the integer codes carried in app broadcast data and converts between those codes and
 * constants, with unmatched codes falling back to NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

enum class AppBroadcastDataType(val value: Int) {
    NONE(0),
    CONFIG_ACTIVE(100101),
    CASH_UPDATE(100201),
    COIN_UPDATE(100202),
    TICKET_QUANTITY(100203),
    TICKET_CONDITION(100204),
    PROFILE_UPDATE(100302),
    OFFERWALL_LIST_UPDATE(100401),
    MENU_ON_MARK(100402),
    CASH_BUTTON_DISMISS(100901),
    LOGOUT(100303),
    SIGN_UP(100301),
    LANDING(100902),
    INSPECTION(900101);

    /**
     * Overloads equals rather than overriding it, and compares value with a raw Int.
     */
    fun equals(other: Int): Boolean = this.value == other

    companion object {
        fun from(value: Int): AppBroadcastDataType = AppBroadcastDataType.values().firstOrNull { it.value == value } ?: NONE
    }
}
