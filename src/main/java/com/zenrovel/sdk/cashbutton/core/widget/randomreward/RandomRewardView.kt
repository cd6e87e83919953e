package com.zenrovel.sdk.cashbutton.core.widget.randomreward

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The dashboard's random-reward slot (its binding names no type; this is the type written for it).
 * The dashboard slides it in through the animation callback (alpha 0 hidden, 1 shown) when a
 * random reward is offered; no call in the tree offers one, so a request leaves it hidden.
 */
class RandomRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var animationCallback: ((Float) -> Unit)? = null

    fun setAnimationCallback(callback: (Float) -> Unit) {
        animationCallback = callback
    }

    fun request(activity: Activity) {
        dismiss()
    }

    fun dismiss() {
        animationCallback?.invoke(0f)
    }
}
