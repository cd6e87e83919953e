package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * The store the app was installed from, sent as the x-device-market header.
 */
enum class AppMarketType(val value: String) {
    GOOGLEPLAY("google"),
    ONESTORE("onestore");

    companion object {
        fun from(value: String): AppMarketType = values().firstOrNull { it.value == value } ?: GOOGLEPLAY
    }
}
