/*
 * Maps provider name strings to constants case-insensitively, so from("Direct") returns DIRECT,
 * while an unknown name becomes GUEST.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

enum class UserProviderType(val value: String) {
    GUEST("guest"), DIRECT("direct"), RECOVERY("recovery");

    fun equals(other: String): Boolean = this.value.equals(other, true)

    companion object {
        fun from(value: String): UserProviderType = values().firstOrNull { it.value.equals(value, true) } ?: GUEST
    }
}
