/*
 * Each source keeps the VideoEventServiceApi as a public property and implements a memberless
 * interface, so no request is made here. All three take the same api type by injection.
 */
package com.zenvitec.buzzad.benefit.core.video.data.source.remote

import com.zenvitec.buzzad.benefit.core.network.VideoEventServiceApi
import com.zenvitec.buzzad.benefit.core.video.data.source.VideoDataSource
import com.zenvitec.buzzad.benefit.core.video.data.source.VideoPlayTimeDataSource
import com.zenvitec.buzzad.benefit.core.video.data.source.VideoPostbackDataSource
import javax.inject.Inject

class VideoDataSourceRetrofit @Inject constructor(val serviceApi: VideoEventServiceApi) : VideoDataSource

class VideoPlayTimeDataSourceRetrofit @Inject constructor(val serviceApi: VideoEventServiceApi) : VideoPlayTimeDataSource

class VideoPostbackDataSourceRetrofit @Inject constructor(val serviceApi: VideoEventServiceApi) : VideoPostbackDataSource
