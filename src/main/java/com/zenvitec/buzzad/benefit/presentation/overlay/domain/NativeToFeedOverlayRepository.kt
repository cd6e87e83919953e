/*
 * Gives the domain the stored last-shown time and the minimum gap between two overlays.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.domain

/** When the native-to-feed overlay was last shown and how long it waits between two (seconds). */
interface NativeToFeedOverlayRepository {
    fun loadLastShownTimestamp(): Int
    fun saveLastShownTimestamp(timestamp: Int)
    fun loadMinimumDisplayInterval(): Int
}
