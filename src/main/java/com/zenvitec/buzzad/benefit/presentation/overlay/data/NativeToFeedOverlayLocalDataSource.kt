/*
 * Stores the time the native-to-feed overlay was last shown as an Int under one fixed DataStore
 * key. Saving overwrites the previous value, and when nothing has been stored yet the timestamp
 * reads as 0.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.data

import com.zenvitec.buzzad.benefit.core.io.DataStore
import javax.inject.Inject

class NativeToFeedOverlayLocalDataSource @Inject constructor(private val dataStore: DataStore) :
    NativeToFeedOverlayDataSource {
    override fun loadLastShownTimestamp(): Int {
        return dataStore.get(
            KEY_LAST_SHOWN_TIMESTAMP,
            Int::class.java
        ) ?: 0
    }

    override fun saveLastShownTimestamp(timestamp: Int) {
        dataStore.set(KEY_LAST_SHOWN_TIMESTAMP, timestamp)
    }

    companion object {
        private const val KEY_LAST_SHOWN_TIMESTAMP =
            "com.zenvitec.buzzad.benefit.presentation.feedoverlay.KEY_LAST_SHOWN_TIMESTAMP"
    }
}
