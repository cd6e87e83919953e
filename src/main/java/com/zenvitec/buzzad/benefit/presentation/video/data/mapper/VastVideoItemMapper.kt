/*
 * Converts a VAST video ad model into the video library's VideoItem. Nullable text fields become
 * empty strings. The minimum-time type string becomes an enum, and its value passes through
 * unchanged. For example, type "percentage" with value 50 yields MinimumTime(Percentage, 50).
 */
package com.zenvitec.buzzad.benefit.presentation.video.data.mapper

import com.zenvitec.buzzad.benefit.core.models.VastVideoAd
import com.zenvitec.buzzvideo.model.MinimumTime
import com.zenvitec.buzzvideo.model.MinimumTime.Type
import com.zenvitec.buzzvideo.model.VideoItem

internal object VastVideoItemMapper {
    /**
     * Matching is exact and case-sensitive, so null, "Time" or any unlisted string falls through
     * to Unknown.
     */
    private fun parseMinimumTimeType(minimumTimeType: String?): Type {
        if (minimumTimeType != null) {
            when (minimumTimeType) {
                "time" -> return Type.Time
                "percentage" -> return Type.Percentage
                "play_start" -> return Type.PlayStart
                "play_end" -> return Type.PlayEnd
            }
        }
        return Type.Unknown
    }

    private fun createMinimumTime(minimumTimeType: String?, minimumTimeValue: Int): MinimumTime {
        return MinimumTime(parseMinimumTimeType(minimumTimeType), minimumTimeValue)
    }

    /**
     * Null beacon, postback URL or session id become "" rather than failing the mapping.
     */
    fun transform(videoAd: VastVideoAd): VideoItem {
        return VideoItem(
            createMinimumTime(videoAd.minimumTimeType, videoAd.minimumTimeValue),
            videoAd.finalLandingBeacon ?: "",
            videoAd.postbackUrl ?: "",
            videoAd.sessionId ?: "",
            videoAd.isShowLandingPageOnOverlay
        )
    }
}
