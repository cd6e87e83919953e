/*
 * Maps user state codes, which jump from 1 to 7, to constants, and any other code, such as 2,
 * becomes IDLE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

enum class UserStateType(val value: Int) {
    IDLE(1),
    DORMANCY(7),
    BLOCKED(8),
    WITHDRAW(9);

    fun equals(other: Int): Boolean = this.value == other

    companion object {
        fun from(value: Int): UserStateType = values().firstOrNull { it.value == value } ?: IDLE
    }
}
