/*
 * Forwards timestamp reads and writes straight to the data source. It also supplies a fixed
 * minimum display interval of 60, which the use case compares with the time elapsed since the last
 * showing.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.data

import com.zenvitec.buzzad.benefit.presentation.overlay.domain.NativeToFeedOverlayRepository
import javax.inject.Inject

class NativeToFeedOverlayRepositoryImpl @Inject constructor(private val dataSource: NativeToFeedOverlayDataSource) :
    NativeToFeedOverlayRepository {
    override fun loadLastShownTimestamp(): Int {
        return dataSource.loadLastShownTimestamp()
    }

    override fun saveLastShownTimestamp(timestamp: Int) {
        return dataSource.saveLastShownTimestamp(timestamp)
    }

    override fun loadMinimumDisplayInterval(): Int {
        return 60
    }
}
