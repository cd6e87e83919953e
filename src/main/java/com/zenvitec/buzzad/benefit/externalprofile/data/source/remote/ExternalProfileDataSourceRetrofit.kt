/*
 * Remote data source that answers getExternalProfile by returning the injected
 * ExternalProfileServiceApi's Single. It adds no mapping, threading or error handling; the
 * repository converts the result.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.source.remote

import com.zenvitec.buzzad.benefit.core.network.ExternalProfileServiceApi
import com.zenvitec.buzzad.benefit.externalprofile.data.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.data.source.ExternalProfileDataSource
import io.reactivex.Single
import javax.inject.Inject

class ExternalProfileDataSourceRetrofit @Inject constructor(
    private val serviceApi: ExternalProfileServiceApi
) : ExternalProfileDataSource {

    override fun getExternalProfile(unitId: String): Single<ExternalProfile> {
        return serviceApi.getExternalProfile(unitId)
    }
}
