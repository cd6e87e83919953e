/*
 * Abstract base that lets an app supply its own call-to-action view. CtaPresenter calls the three
 * setters in the order declared, so subclasses may let the last one override the reward.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The call-to-action of a native ad, with the reward a click still earns; [CtaPresenter] fills it.
 */
abstract class CtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the ad's call-to-action as it is, and it may be null.
     */
    abstract fun setCallToAction(callToAction: String?)

    /** A reward still to earn (0: none). */
    abstract fun setReward(reward: Int)

    /** The reward was earned. */
    abstract fun setParticipated(participated: Boolean)
}
