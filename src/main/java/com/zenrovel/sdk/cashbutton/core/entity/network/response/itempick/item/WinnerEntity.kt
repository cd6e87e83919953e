package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item

import org.joda.time.DateTime

/**
 * A winner of the item pick.
 */
internal data class WinnerEntity(
    val nickname: String,
    val rewardText: String,
    val createDateTime: DateTime?
)
