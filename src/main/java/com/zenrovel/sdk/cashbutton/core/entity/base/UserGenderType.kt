package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * The user's gender as the server spells it.
 */
enum class UserGenderType(val value: String) {
    NONE(""),
    MALE("M"),
    FEMALE("F");

    companion object {
        fun from(value: String): UserGenderType = values().firstOrNull { it.value == value } ?: NONE
    }
}
