/*
 * Forwards fetchBaseReward to the injected use case and returns its Single unchanged, with no
 * threading or caching added.
 */
package com.zenvitec.buzzad.benefit

import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * The rewards the user was paid, for the publisher's screens.
 */
class BaseRewardManager @Inject constructor(private val baseRewardUseCase: BaseRewardUseCase) {
    fun fetchBaseReward(): Single<Int> = baseRewardUseCase.fetchBaseReward()
}
