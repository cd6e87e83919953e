package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * Why a phone number is verified.
 */
enum class VerificationPurposeType(val value: String) {
    SIGN_UP("signUp"),
    RECOVERY("recovery");

    companion object {
        fun from(value: String): VerificationPurposeType = values().firstOrNull { it.value == value } ?: SIGN_UP
    }
}
