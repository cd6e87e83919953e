package com.zenvitec.lib.point.domain.model

/**
 * Built from the app config response by AppConfigMapper.
 */
data class PointAppConfig(val minRedeemAmount: Int, val autoRedeem: Boolean, val pointRate: Int)
