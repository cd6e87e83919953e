/*
 * Source contract behind RewardRepository; RewardDataSourceRetrofit implements it over HTTP.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source

import com.zenvitec.buzzad.benefit.core.models.Ad
import io.reactivex.Single

interface RewardDataSource {
    /** Asks the reward of a clicked ad; answers the reward paid. */
    fun requestReward(unitId: String, ad: Ad): Single<Int>
}
