/*
 * Immutable pair of integers, period and limitCount, compared by value.
 */
package com.zenrovel.sdk.cashbutton.core.entity.settings

internal data class RvTicketSetting(
    val period: Int,
    val limitCount: Int
)
