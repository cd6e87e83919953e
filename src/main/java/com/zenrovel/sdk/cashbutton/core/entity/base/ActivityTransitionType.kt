package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * The enter/exit animations a screen opens with; NONE opens it without one.
 */
enum class ActivityTransitionType(val value: Pair<Int, Int>?) {
    NONE(null)
}
