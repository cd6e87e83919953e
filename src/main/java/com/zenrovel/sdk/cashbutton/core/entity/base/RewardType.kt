package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * The kind of a reward.
 */
enum class RewardType(val value: String) {
    CASH("cash"),
    COIN("coin");

    companion object {
        fun from(value: String): RewardType = values().firstOrNull { it.value == value } ?: CASH
    }
}
