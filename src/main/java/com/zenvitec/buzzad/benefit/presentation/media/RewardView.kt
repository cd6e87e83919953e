/*
 * Abstract base for app-supplied reward views. RewardPresenter calls setReward and then
 * setParticipated, passing an ad's availableReward and isParticipated.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The reward of a native ad; [RewardPresenter] fills it. */
abstract class RewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun setReward(reward: Int)

    abstract fun setParticipated(participated: Boolean)
}
