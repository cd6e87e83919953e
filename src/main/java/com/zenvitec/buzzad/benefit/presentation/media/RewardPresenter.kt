/*
 * Works like CtaPresenter without the text: reward first, then participation, so a paid ad's state
 * overrides a reward of 0.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

/** Fills a [RewardView] from the state of a native ad. */
class RewardPresenter(private val rewardView: RewardView) {
    fun bind(nativeAd: NativeAd) {
        rewardView.setReward(nativeAd.availableReward)
        rewardView.setParticipated(nativeAd.isParticipated)
    }
}
