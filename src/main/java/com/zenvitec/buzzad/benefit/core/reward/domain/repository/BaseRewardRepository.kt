/*
 * Domain-side contract for reading the base reward as a Single amount.
 */
package com.zenvitec.buzzad.benefit.core.reward.domain.repository

import io.reactivex.Single

interface BaseRewardRepository {
    fun fetchBaseReward(): Single<Int>
}
