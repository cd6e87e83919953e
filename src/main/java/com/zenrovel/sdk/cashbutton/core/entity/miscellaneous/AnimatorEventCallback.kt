package com.zenrovel.sdk.cashbutton.core.entity.miscellaneous

import android.animation.Animator

/** An Animator.AnimatorListener whose callers override only the events they need. */
abstract class AnimatorEventCallback : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
