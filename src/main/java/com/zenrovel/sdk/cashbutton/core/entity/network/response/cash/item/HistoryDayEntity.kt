package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item

/**
 * A day of the history tabs and its weekday label.
 */
internal data class HistoryDayEntity(
    val year: Int,
    val month: Int,
    val date: Int,
    val day: String
)
