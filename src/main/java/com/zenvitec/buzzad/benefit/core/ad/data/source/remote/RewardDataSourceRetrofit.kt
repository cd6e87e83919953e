/*
 * Asks the reward service for one ad's reward and turns every failure into a RewardError before
 * reading the reward amount from a successful envelope.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote

import com.zenvitec.buzzad.benefit.core.ad.data.source.RewardDataSource
import com.zenvitec.buzzad.benefit.core.ad.reward.RewardError
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi
import com.zenvitec.dagger.base.qualifier.AppId
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException

class RewardDataSourceRetrofit @Inject constructor(
    @AppId private val appId: String,
    private val baseRewardServiceApi: BaseRewardServiceApi
) : RewardDataSource {
    override fun requestReward(unitId: String, ad: Ad): Single<Int> {
        // Call errors are mapped first: HTTP 409 becomes ALREADY_REWARDED, and any other failure,
        // such as a 500 or a timeout, becomes SERVER_ERROR with the original error as cause. The
        // flatMap comes after, so its own RewardErrors are not remapped.
        return baseRewardServiceApi.requestReward(appId, unitId, ad.id, ad.reward)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { error ->
                Single.error(
                    if (error is HttpException && error.code() == 409) RewardError(RewardError.Type.ALREADY_REWARDED)
                    else RewardError(RewardError.Type.SERVER_ERROR, error)
                )
            }
            .flatMap { response ->
                val result = response.result
                // A non-zero code or a missing result fails with SERVER_ERROR and no cause;
                // otherwise the result's reward is emitted.
                if (response.code != 0 || result == null) Single.error(RewardError(RewardError.Type.SERVER_ERROR))
                else Single.just(result.reward)
            }
    }
}
