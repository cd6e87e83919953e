/*
 * Decides whether a video may start playing on its own: state flags can veto first, then the
 * chosen auto-play mode is checked against screen and Wi-Fi state.
 */
package com.zenvitec.buzzvideo.util

import android.content.Context

import com.zenvitec.buzzvideo.redux.AutoPlayType

import javax.inject.Inject

class AutoPlayChecker @Inject constructor() {

    fun isAutoPlayAvailable(
        context: Context,
        autoPlayEnabled: Boolean,
        autoPlayType: AutoPlayType,
        participated: Boolean,
        videoFinished: Boolean,
        visible: Boolean
    ): Boolean {
        // Any veto returns before device state is queried.
        if (!autoPlayEnabled ||
            participated ||
            videoFinished ||
            !visible
        ) {
            return false
        }

        val onWifi = Utils.isWifi(context)
        val isScreenOn = Utils.isScreenOn(context)

        // Example: EnabledOnWifi with the screen on but no Wi-Fi gives false. Any other mode
        // always gives false.
        return when (autoPlayType) {
            AutoPlayType.EnabledAlways -> {
                isScreenOn
            }
            AutoPlayType.EnabledOnWifi -> {
                onWifi && isScreenOn
            }
            else -> {
                false
            }
        }
    }
}
