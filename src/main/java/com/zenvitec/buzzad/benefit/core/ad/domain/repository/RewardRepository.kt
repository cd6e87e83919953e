/*
 * Reward contract used by CampaignEventDispatcher.requestReward, emitting the reward amount.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.repository

import com.zenvitec.buzzad.benefit.core.models.Ad
import io.reactivex.Single

interface RewardRepository {
    fun requestReward(unitId: String, ad: Ad): Single<Int>
}
