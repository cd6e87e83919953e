/*
 * Exposes balance and app config from PointRepository, and derives an activation flag from the
 * config.
 */
package com.zenvitec.lib.point.domain

import com.zenvitec.lib.point.domain.model.PointAppConfig
import com.zenvitec.lib.point.domain.repository.PointRepository

import io.reactivex.Single

import javax.inject.Inject

class PointUseCase @Inject constructor(private val repository: PointRepository) {
    fun getBalance(): Single<Int> {
        return repository.getBalance()
    }

    fun getAppConfig(): Single<PointAppConfig> {
        return repository.getAppConfig()
    }

    fun isActivated(): Single<Boolean> {
        return repository.getAppConfig().map {
            // False only when the minimum is exactly 1 and auto-redeem is on; for example, minimum
            // 1 with autoRedeem false gives true.
            it.minRedeemAmount != 1 || !it.autoRedeem
        }
    }
}
