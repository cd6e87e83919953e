package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * The client OS of a version lookup.
 */
enum class AppOSType(val value: Int) {
    ANDROID(1),
    IOS(2);

    companion object {
        fun from(value: Int): AppOSType = values().firstOrNull { it.value == value } ?: ANDROID
    }
}
