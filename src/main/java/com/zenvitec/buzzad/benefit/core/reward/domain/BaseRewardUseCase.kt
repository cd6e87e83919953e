/*
 * Delegates to the repository. The Retrofit-backed Single is cold, so each subscription sends a
 * new request.
 */
package com.zenvitec.buzzad.benefit.core.reward.domain

import com.zenvitec.buzzad.benefit.core.reward.domain.repository.BaseRewardRepository
import io.reactivex.Single
import javax.inject.Inject

class BaseRewardUseCase @Inject constructor(
    private val baseRewardRepository: BaseRewardRepository
) {
    fun fetchBaseReward(): Single<Int> = baseRewardRepository.fetchBaseReward()
}
