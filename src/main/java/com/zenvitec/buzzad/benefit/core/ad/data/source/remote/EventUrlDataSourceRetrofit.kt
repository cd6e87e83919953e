/*
 * Requests the url on the io scheduler and drops the response body, so only success or failure
 * reaches the caller; with no observeOn, completion arrives on an io thread.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote

import com.zenvitec.buzzad.benefit.core.ad.data.source.EventUrlDataSource
import com.zenvitec.buzzad.benefit.core.network.CampaignEventServiceApi
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EventUrlDataSourceRetrofit @Inject constructor(
    private val campaignEventServiceApi: CampaignEventServiceApi
) : EventUrlDataSource {
    override fun requestEventUrl(url: String): Completable {
        return campaignEventServiceApi.requestEvent(url)
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }
}
