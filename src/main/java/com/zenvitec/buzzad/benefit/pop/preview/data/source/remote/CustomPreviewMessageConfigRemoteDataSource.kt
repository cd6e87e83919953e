/*
 * Config source over the injected HTTP client, constructor-injected by Dagger and with no members
 * of its own.
 */
package com.zenvitec.buzzad.benefit.pop.preview.data.source.remote

import com.zenvitec.buzzad.benefit.pop.preview.data.CustomPreviewMessageConfigDataSource
import javax.inject.Inject

class CustomPreviewMessageConfigRemoteDataSource @Inject constructor(
    private val client: CustomPreviewMessageHttpClient,
) : CustomPreviewMessageConfigDataSource
