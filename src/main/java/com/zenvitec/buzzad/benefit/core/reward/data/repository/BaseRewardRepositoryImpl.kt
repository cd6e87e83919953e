/*
 * Passes the base reward request straight to its injected data source with no caching or mapping,
 * so errors and threading come from the source.
 */
package com.zenvitec.buzzad.benefit.core.reward.data.repository

import com.zenvitec.buzzad.benefit.core.reward.data.source.BaseRewardDataSource
import com.zenvitec.buzzad.benefit.core.reward.domain.repository.BaseRewardRepository
import javax.inject.Inject

class BaseRewardRepositoryImpl @Inject constructor(
    private val baseRewardDataSource: BaseRewardDataSource
) : BaseRewardRepository {
    override fun fetchBaseReward() = baseRewardDataSource.fetchBaseReward()
}
