/*
 * Works like the default CTA but toggles its own visibility. setReward hides the whole view for
 * rewards of 0 or less, and setParticipated shows it again with the participated text.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zenvitec.buzzad.benefit.nativead.R

/** The SDK's own reward view: the reward icon and the amount. */
open class DefaultRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RewardView(context, attrs, defStyleAttr) {
    private val imageReward: ParticipatableImageView
    private val textReward: TextView

    init {
        // The layout must hold a ParticipatableImageView and a TextView under these ids. The typed
        // fields cast them, so a mismatched view fails when this view is built.
        LayoutInflater.from(context).inflate(R.layout.bz_view_reward, this, true)
        imageReward = findViewById(R.id.imageReward)
        textReward = findViewById(R.id.textReward)
    }

    override fun setReward(reward: Int) {
        visibility = if (reward > 0) View.VISIBLE else View.GONE
        textReward.text = context.getString(R.string.bz_reward_format, reward)
    }

    override fun setParticipated(participated: Boolean) {
        imageReward.setParticipated(participated)
        if (participated) {
            visibility = View.VISIBLE
            textReward.setText(R.string.bz_reward_participated)
        }
    }
}
