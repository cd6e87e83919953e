/*
 * Converts the point service's app-config response into the domain PointAppConfig, turning the
 * minimum redeem amount and point rate into Int with toInt.
 */
package com.zenvitec.lib.point.data.mapper

import com.zenvitec.lib.point.domain.model.PointAppConfig
import com.zenvitec.point.model.V1GetAppConfigResponse

class AppConfigMapper {
    fun transformFrom(response: V1GetAppConfigResponse): PointAppConfig {
        return PointAppConfig(
            response.minRedeemAmount.toInt(),
            response.isAutoRedeem,
            response.pointRate.toInt()
        )
    }
}
