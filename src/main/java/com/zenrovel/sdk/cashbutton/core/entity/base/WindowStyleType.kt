package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * How a screen of the SDK is laid out in its window.
 */
enum class WindowStyleType(val value: Int) {
    NORMAL(0);

    companion object {
        fun from(value: Int): WindowStyleType = values().firstOrNull { it.value == value } ?: NORMAL
    }
}
