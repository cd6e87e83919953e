/*
 * Wires the point feature by hand. Each provider calls the one below it directly, so each request
 * for the use case builds a new repository, data source and service API.
 */
package com.zenvitec.lib.point

import android.content.Context
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.header.HeaderBuilder
import com.zenvitec.lib.point.data.repository.PointRepositoryImpl
import com.zenvitec.lib.point.data.source.PointDataSource
import com.zenvitec.lib.point.data.source.PointRemoteDataSource
import com.zenvitec.lib.point.domain.PointUseCase
import com.zenvitec.lib.point.domain.repository.PointRepository
import com.zenvitec.point.api.PointServiceApi
import dagger.Module
import dagger.Provides

@Module
class PointModules(private val context: Context, private val pointParams: PointParams) {
    @Provides
    fun providesPointServiceApi(): PointServiceApi = PointServiceApi().apply {
        // The base path and default headers are set on the client this API owns, and the headers
        // carry no auth token, which goes to the data source instead.
        apiClient.basePath = ServerUrlSettings.get(ServerDomain.POINT).url
        // A null SDK name falls back to a fixed name, and a null SDK version falls back to an
        // empty string.
        HeaderBuilder(
            pointParams.appId,
            pointParams.sdkName ?: "buzz-point",
            pointParams.sdkVersion ?: "",
            pointParams.sdkVersionCode
        ).buildDefaultHeaders(context).forEach { apiClient.addDefaultHeader(it.key, it.value) }
    }

    @Provides
    fun providesPointDataSource(): PointDataSource =
        PointRemoteDataSource(providesPointServiceApi(), pointParams.authToken)

    @Provides
    fun providesPointRepository(): PointRepository = PointRepositoryImpl(providesPointDataSource())

    @Provides
    fun providesPointUseCase(): PointUseCase = PointUseCase(providesPointRepository())
}
