/*
 * Decides whether the native-to-feed overlay may be shown and records when it was. Showing
 * requires a feed unit id, enough elapsed time since the stored timestamp, and an ad that was both
 * impressed and clicked with a non-video creative. updateLastShownTimestamp stores the current
 * time, which later checks measure from.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.domain

import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.di.FeedUnitId
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject

class NativeToFeedOverlayUseCase @Inject constructor(
    private val nativeToFeedOverlayRepository: NativeToFeedOverlayRepository,
    private val timeService: TimeService,
    @param:FeedUnitId private val feedUnitId: String?
) {
    private fun isTimestampEligible(lastShownTimestamp: Int): Boolean {
        // Elapsed time equal to the minimum passes; with an interval of 60, an elapsed value of 60
        // passes and 59 fails.
        return timeService.getElapsedTimeFrom(lastShownTimestamp) >= nativeToFeedOverlayRepository.loadMinimumDisplayInterval()
    }

    fun canUseNativeToFeedOverlay(nativeAd: NativeAd?): Boolean {
        val isFeedUnitIdEligible = feedUnitId != null
        // All three checks are evaluated before combining, so each result shows up in the debug
        // log.
        val isTimestampEligible = isTimestampEligible(nativeToFeedOverlayRepository.loadLastShownTimestamp())
        val isNativeAdEligible = isNativeAdEligible(nativeAd)
        BuzzLog.d(
            TAG, "feedUnitId: " + feedUnitId +
                    " isTimestampEligible: " + isTimestampEligible + " isNativeAdEligible:" + isNativeAdEligible
        )
        return isFeedUnitIdEligible && isTimestampEligible && isNativeAdEligible
    }

    fun updateLastShownTimestamp() {
        nativeToFeedOverlayRepository.saveLastShownTimestamp(timeService.getCurrentTimestamp())
    }

    private fun isNativeAdEligible(nativeAd: NativeAd?): Boolean {
        return nativeAd != null && nativeAd.isImpressed && nativeAd.isClicked && (isCreativeEligible(
            nativeAd.ad.creative
        ))
    }

    private fun isCreativeEligible(creative: Creative?): Boolean {
        if (creative == null) return false
        val creativeType = creative.type
        // Only VAST and VIDEO are rejected; any other creative type passes.
        return creativeType != Creative.Type.VAST && creativeType != Creative.Type.VIDEO
    }

    companion object {
        private const val TAG = "NativeToFeedOverlayUseCase"
    }
}
