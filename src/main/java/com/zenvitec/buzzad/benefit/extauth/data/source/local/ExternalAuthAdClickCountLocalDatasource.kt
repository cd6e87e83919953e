/*
 * Keeps a running ad click count as a Long in the DataStore and treats a missing value as zero.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAdClickCountDatasource

import javax.inject.Inject

internal class ExternalAuthAdClickCountLocalDatasource @Inject constructor(
	private val dataStore: DataStore
) : ExternalAuthAdClickCountDatasource {
	private val adClickCountKey = "com.zenvitec.buzzad.benefit.extauth.data.source.local.AD_CLICK_COUNT"

	override fun incrementAdClickCount() {
		// Reads the current count and stores it plus one. On an empty store the first call writes
		// 1, and after a reset the count starts again at 1.
		dataStore.set(adClickCountKey, loadAdClickCount() + 1)
	}

	override fun loadAdClickCount(): Long {
		// A missing key gives 0, not null, so callers never see an absent count.
		return dataStore.get(adClickCountKey, Long::class.java) ?: 0
	}

	override fun resetAdClickCount() {
		dataStore.delete(adClickCountKey)
	}
}
