package com.zenrovel.sdk.cashbutton.core.entity.settings

import org.joda.time.DateTime

/**
 * The maintenance period a 503/504 answer announces: its start and end, the message and a link to
 * more.
 */
data class InspectionSetting(
    val startDateTime: DateTime?,
    val endDateTime: DateTime?,
    val message: String,
    val link: String
)
