/*
 * Draws the default CTA from an inflated binding. setReward shows or hides the icon, amount and
 * spacer together, and setParticipated can override that. CtaPresenter calls them in that order,
 * so participation wins.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zenvitec.buzzad.benefit.nativead.R
import com.zenvitec.buzzad.benefit.nativead.databinding.BzViewCtaBinding

/** The SDK's own CTA: the reward icon and amount, then the call-to-action text. */
open class DefaultCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CtaView(context, attrs, defStyleAttr) {
    private val binding = BzViewCtaBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setCallToAction(callToAction: String?) {
        binding.textCta.text = callToAction
    }

    override fun setReward(reward: Int) {
        // A reward of 0 or less hides all three views. The amount text is still formatted, so it
        // is ready if the views are shown later.
        val shown = reward > 0
        binding.imageReward.visibility = if (shown) View.VISIBLE else View.GONE
        binding.textReward.visibility = if (shown) View.VISIBLE else View.GONE
        binding.rewardPadding.visibility = if (shown) View.VISIBLE else View.GONE
        binding.textReward.text = context.getString(R.string.bz_reward_format, reward)
    }

    override fun setParticipated(participated: Boolean) {
        binding.imageReward.setParticipated(participated)
        // Brings the three views back even after setReward(0) hid them, as for a paid ad whose
        // availableReward is 0, and shows the participated text. False only updates the icon's
        // flag.
        if (participated) {
            binding.imageReward.visibility = View.VISIBLE
            binding.textReward.visibility = View.VISIBLE
            binding.rewardPadding.visibility = View.VISIBLE
            binding.textReward.setText(R.string.bz_reward_participated)
        }
    }
}
