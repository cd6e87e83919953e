package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import com.zenvitec.buzzad.benefit.nativead.R
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.theme.RewardIconView

/** The reward icon, which shows a check once the reward was earned and the theme's icon before. */
open class ParticipatableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RewardIconView(context, attrs, defStyleAttr) {
    var isParticipated = false
        private set

    fun setParticipated(participated: Boolean) {
        isParticipated = participated
        setImageResource(if (participated) R.drawable.bz_ic_participated else BuzzAdTheme.getGlobalTheme().rewardIcon)
    }
}
