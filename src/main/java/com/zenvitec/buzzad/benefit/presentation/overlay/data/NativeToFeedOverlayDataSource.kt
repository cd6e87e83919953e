/*
 * Storage side of the overlay's last-shown time, mirrored by the repository interface.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.data

/** Where the native-to-feed overlay keeps when it was last shown (seconds). */
interface NativeToFeedOverlayDataSource {
    fun loadLastShownTimestamp(): Int
    fun saveLastShownTimestamp(timestamp: Int)
}
