/*
 * Source contract for the base reward, which is delivered once as a Single amount.
 */
package com.zenvitec.buzzad.benefit.core.reward.data.source

import io.reactivex.Single

interface BaseRewardDataSource {
    /** The reward the user has been paid so far. */
    fun fetchBaseReward(): Single<Int>
}
