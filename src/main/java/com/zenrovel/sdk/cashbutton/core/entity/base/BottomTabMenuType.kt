package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * The tabs of the dashboard's bottom menu.
 */
enum class BottomTabMenuType(val value: String) {
    NONE(""),
    OFFERWALL("offerwall"),
    NEWS("news"),
    FEED("feed"),
    USE("use"),
    INVENTORY("inventory"),
    MORE("more");

    companion object {
        fun from(value: String): BottomTabMenuType = values().firstOrNull { it.value == value } ?: NONE
    }
}
