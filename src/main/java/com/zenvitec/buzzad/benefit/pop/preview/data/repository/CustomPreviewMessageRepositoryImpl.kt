/*
 * Repository for the custom preview message, wired from two config sources of the same interface
 * plus a state source and the remote config. The LocalDataSource and RemoteDataSource qualifiers
 * are all that tell the two config sources apart.
 */
package com.zenvitec.buzzad.benefit.pop.preview.data.repository

import com.zenvitec.buzzad.benefit.pop.di.LocalDataSource
import com.zenvitec.buzzad.benefit.pop.di.RemoteDataSource
import com.zenvitec.buzzad.benefit.pop.preview.data.CustomPreviewMessageConfigDataSource
import com.zenvitec.buzzad.benefit.pop.preview.data.CustomPreviewMessageStateDataSource
import com.zenvitec.buzzad.benefit.pop.preview.domain.CustomPreviewMessageRepository
import com.zenvitec.buzzad.benefit.pop.util.PopRemoteConfig
import javax.inject.Inject

/**
 * Swapping the two qualifiers would silently exchange the local and remote config sources.
 */
class CustomPreviewMessageRepositoryImpl @Inject constructor(
    @LocalDataSource private val configDataSource: CustomPreviewMessageConfigDataSource,
    private val stateDataSource: CustomPreviewMessageStateDataSource,
    @RemoteDataSource private val otherConfigDataSource: CustomPreviewMessageConfigDataSource,
    private val popRemoteConfig: PopRemoteConfig,
) : CustomPreviewMessageRepository
