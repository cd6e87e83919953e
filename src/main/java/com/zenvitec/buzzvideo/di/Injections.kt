/*
 * Process-wide in-memory registry from integer keys to LandingData; an entry stays until
 * releaseLandingData removes it, and registering an existing key replaces it.
 */
package com.zenvitec.buzzvideo.di

import com.zenvitec.buzzvideo.landing.LandingData

internal object Injections {
    private val mutableLandingDataMap = mutableMapOf<Int, LandingData>()

    fun registerLandingData(landingKey: Int, landingData: LandingData) {
        mutableLandingDataMap[landingKey] = landingData
    }

    fun releaseLandingData(landingKey: Int) {
        mutableLandingDataMap.remove(landingKey)
    }

    /**
     * Returns the mutable map itself, typed read-only, so later register and release calls show
     * through it.
     */
    val landingDataMap: Map<Int, LandingData>
        get() = mutableLandingDataMap
}
