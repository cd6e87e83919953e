/*
 * Plays a fade-in blink on a view to draw attention to a score.
 */
package com.renvidex.android.baseball.custom

import android.view.View
import android.view.animation.AlphaAnimation

object CustomAnimationUtil {

    fun blinkScore(view: View) {
        val blink = AlphaAnimation(0f, 1f)
        blink.duration = 1000 // 1 sec
        blink.startOffset = 0
        // Two repeats give three one-second fades.
        blink.repeatCount = 2
        view.startAnimation(blink)
    }
}
