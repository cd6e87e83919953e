/*
 * Groups the slide, fade, scale and height animations used by the widgets, all sharing one 250 ms
 * default duration. Slide, scale and height use property animators, while the fades use
 * AlphaAnimation view animations.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimationEventCallback

/**
 * View animations of the SDK's widgets.
 */
internal object AnimationExtension {
    /**
     * The shared default duration in milliseconds.
     */
    private const val DURATION = 250L

    /** Slides the view up from below its own height into place, then calls back. */
    fun slideUp(view: View, callback: () -> Unit = {}) {
        // The offset comes from the measured height, so a view that has not been laid out yet has
        // height 0 and does not visibly slide.
        view.translationY = view.height.toFloat()
        // withEndAction runs only when the animation ends normally; a cancel skips the callback.
        view.animate().translationY(0f).setDuration(DURATION).withEndAction(callback).start()
    }

    /** Slides the view down by its own height, then calls back. */
    fun slideDown(view: View, callback: () -> Unit = {}) {
        // The view keeps its translationY afterwards, so a later slideUp resets the offset before
        // animating.
        view.animate().translationY(view.height.toFloat()).setDuration(DURATION).withEndAction(callback).start()
    }

    /** Fades the view in over the duration. */
    fun fadeIn(view: View, singly: Long = DURATION) {
        // The view is made visible first so that the fade can show.
        view.visibility = View.VISIBLE
        // AlphaAnimation does not change the view's alpha property; it affects only how the view
        // draws while the animation runs.
        view.startAnimation(AlphaAnimation(0f, 1f).apply { duration = singly })
    }

    /**
     * The extension compiles to fadeIn(View, long), the same JVM signature as the member function
     * above, so it needs its own JVM name.
     */
    @JvmName("fadeInView")
    fun View.fadeIn(singly: Long = DURATION) = fadeIn(this, singly)

    /** Scales the view up from nothing, then calls back. */
    fun View.scaleIn(callback: () -> Unit = {}) {
        visibility = View.VISIBLE
        // Both scales start at 0 so the view grows around its pivot, which is the center unless
        // set otherwise.
        scaleX = 0f
        scaleY = 0f
        animate().scaleX(1f).scaleY(1f).setDuration(DURATION).withEndAction(callback).start()
    }

    /** Fades the view out, then tells the callback. */
    fun View.fadeOut(callback: AnimationEventCallback) {
        // Visibility is not changed here, and without fillAfter the view draws at full alpha again
        // once the animation ends.
        startAnimation(AlphaAnimation(1f, 0f).apply {
            duration = DURATION
            setAnimationListener(callback)
        })
    }

    /** Animates the view's layout height from its current height to the target, in pixels. */
    fun View.animationHeight(targetHeight: Int, duration: Long = DURATION) {
        val view = this
        // The animation starts from the current laid-out height. For example, 100 to 300 px over
        // 250 ms.
        ValueAnimator.ofInt(view.height, targetHeight).apply {
            this.duration = duration
            addUpdateListener {
                // Assigning layoutParams asks for a new layout on every frame, which is how the
                // height change takes effect.
                view.layoutParams = view.layoutParams.apply { height = it.animatedValue as Int }
            }
        }.start()
    }
}
