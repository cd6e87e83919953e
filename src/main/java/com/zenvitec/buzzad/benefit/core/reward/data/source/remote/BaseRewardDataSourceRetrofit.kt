/*
 * Fetches the base reward for the injected app id on the io scheduler and unwraps the envelope to
 * its reward amount.
 */
package com.zenvitec.buzzad.benefit.core.reward.data.source.remote

import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi
import com.zenvitec.buzzad.benefit.core.reward.data.source.BaseRewardDataSource
import com.zenvitec.dagger.base.qualifier.AppId
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BaseRewardDataSourceRetrofit @Inject constructor(
    @AppId private val appId: String,
    private val baseRewardServiceApi: BaseRewardServiceApi
) : BaseRewardDataSource {
    override fun fetchBaseReward(): Single<Int> {
        return baseRewardServiceApi.fetchBaseReward(appId)
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                response.result?.let { Single.just(it.reward) }
                    ?: Single.error(ApiException(ApiException.ErrorType.SERVER_ERROR, response.message))
            }
    }
}
