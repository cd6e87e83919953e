package com.zenrovel.sdk.cashbutton.core.entity.miscellaneous

import android.view.animation.Animation

/** An Animation.AnimationListener whose callers override only the events they need. */
abstract class AnimationEventCallback : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}
