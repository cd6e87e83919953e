/*
 * Current time, and the time elapsed since a given timestamp, both Int.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.domain

/** The clock of the overlay's interval, in seconds. */
interface TimeService {
    fun getCurrentTimestamp(): Int
    fun getElapsedTimeFrom(timestamp: Int): Int
}
