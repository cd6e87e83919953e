/*
 * NativeAd fires these callbacks in this order: the impression once, a click on each continued
 * tap, then onRewardRequested and onRewarded per request. onParticipated comes only after a paid
 * or already-paid result.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead;

import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

/**
 * What happens to a native ad: shown (impressed), clicked, its reward asked and answered, and the
 * user having taken part (participated) once rewarded.
 */
public interface NativeAdEventListener {
    void onImpressed(NativeAd nativeAd);

    void onClicked(NativeAd nativeAd);

    void onRewardRequested(NativeAd nativeAd);

    void onRewarded(NativeAd nativeAd, RewardResult nativeAdRewardResult);

    void onParticipated(NativeAd nativeAd);
}
