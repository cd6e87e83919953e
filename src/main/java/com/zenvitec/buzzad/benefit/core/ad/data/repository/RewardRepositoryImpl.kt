/*
 * Passes reward requests straight to the injected RewardDataSource, so the reward amount and the
 * RewardError mapping are exactly what that source emits.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository

import com.zenvitec.buzzad.benefit.core.ad.data.source.RewardDataSource
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.RewardRepository
import com.zenvitec.buzzad.benefit.core.models.Ad
import javax.inject.Inject

class RewardRepositoryImpl @Inject constructor(private val rewardDataSource: RewardDataSource) :
    RewardRepository {
    override fun requestReward(unitId: String, ad: Ad) = rewardDataSource.requestReward(unitId, ad)
}
