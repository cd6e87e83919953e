/*
 * Starts VideoLandingActivity. Only the integer key travels in the Intent, and the LandingData is
 * handed over through Injections.
 */
package com.zenvitec.buzzvideo.landing

import android.content.Context
import android.content.Intent

import com.zenvitec.buzzvideo.di.Injections

internal object LandingManager {
    const val EXTRA_LANDING_KEY: String = "EXTRA_LANDING_KEY"

    /**
     * Registration comes before startActivity, so the data is already in Injections under the key
     * the launched activity receives in EXTRA_LANDING_KEY.
     */
    fun startLandingActivity(context: Context, landingKey: Int, landingData: LandingData) {
        Injections.registerLandingData(landingKey, landingData)
        val intent = Intent(context, VideoLandingActivity::class.java).also {
            it.putExtra(EXTRA_LANDING_KEY, landingKey)
        }
        context.startActivity(intent)
    }
}
