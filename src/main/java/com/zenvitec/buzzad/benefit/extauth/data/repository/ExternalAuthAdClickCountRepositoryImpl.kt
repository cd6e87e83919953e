package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAdClickCountDatasource
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAdClickCountRepository

import javax.inject.Inject

/**
 * Passes ad click count increments and reads straight to the datasource, with no caching or logic
 * of its own.
 */
internal class ExternalAuthAdClickCountRepositoryImpl @Inject constructor(
	datasource: ExternalAuthAdClickCountDatasource
) : ExternalAuthAdClickCountRepository {

	private val adClickCountDatasource = datasource

	/**
	 * Each call adds one to the stored count.
	 */
	override fun incrementAdClickCount() {
		adClickCountDatasource.incrementAdClickCount()
	}

	/**
	 * Returns 0 when no count has been stored yet.
	 */
	override fun loadAdClickCount(): Long {
		return adClickCountDatasource.loadAdClickCount()
	}
}
