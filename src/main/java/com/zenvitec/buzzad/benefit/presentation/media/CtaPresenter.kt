/*
 * Pushes a NativeAd's text, remaining reward and participation into a CtaView. Participation goes
 * last, so it can override the reward state.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

/** Fills a [CtaView] from the state of a native ad. */
class CtaPresenter(private val ctaView: CtaView) {
    fun bind(nativeAd: NativeAd) {
        ctaView.setCallToAction(nativeAd.ad.callToAction)
        ctaView.setReward(nativeAd.availableReward)
        ctaView.setParticipated(nativeAd.isParticipated)
    }
}
