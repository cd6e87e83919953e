/*
 * Three repository implementations, each holding only its injected data source as a public
 * property. The repository interfaces declare no methods, so there is nothing for these classes to
 * implement.
 */
package com.zenvitec.buzzad.benefit.core.video.data.repository

import com.zenvitec.buzzad.benefit.core.video.data.source.VideoDataSource
import com.zenvitec.buzzad.benefit.core.video.data.source.VideoPlayTimeDataSource
import com.zenvitec.buzzad.benefit.core.video.data.source.VideoPostbackDataSource
import com.zenvitec.buzzad.benefit.core.video.domain.repository.VideoPlayTimeRepository
import com.zenvitec.buzzad.benefit.core.video.domain.repository.VideoPostbackRepository
import com.zenvitec.buzzad.benefit.core.video.domain.repository.VideoRepository
import javax.inject.Inject

/**
 * dataSource is a public val, so whatever holds the repository can reach its source directly.
 */
class VideoRepositoryImpl @Inject constructor(val dataSource: VideoDataSource) : VideoRepository

class VideoPlayTimeRepositoryImpl @Inject constructor(val dataSource: VideoPlayTimeDataSource) : VideoPlayTimeRepository

class VideoPostbackRepositoryImpl @Inject constructor(val dataSource: VideoPostbackDataSource) : VideoPostbackRepository
