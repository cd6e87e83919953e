/*
 * Gson model of the app config, mapping the snake_case JSON keys to the minimum redeem amount and
 * auto-redeem flag.
 */
package com.zenvitec.lib.point.data.model

import com.google.gson.annotations.SerializedName

data class AppConfigEntity(
    @SerializedName("min_redeem_amount")
    val minRedeemAmount: Int,
    @SerializedName("auto_redeem")
    val autoRedeem: Boolean
)
