/*
 * Turns a video click into a playable VideoItem. First it builds a full click URL from the raw
 * URL, campaign extra, payload, package name and the stored user profile. It then asks the
 * VideoEventDispatcher to fetch a VAST video. On success, the response is stored as an extra on
 * every pooled ad of the campaign before its validity is checked. A valid VAST ad is mapped and
 * emitted, and anything else is reported as a debug BI event and becomes an error. On failure, the
 * extra cached on the campaign's pooled ads is used as a fallback. Only when no ad carries one
 * does the network error surface.
 */
package com.zenvitec.buzzad.benefit.presentation.video.usecase

import android.content.Context
import android.text.TextUtils

import com.zenvitec.buzzad.benefit.BenefitBI
import com.zenvitec.buzzad.benefit.core.ad.ClickUrlBuilder
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.core.models.VastVideoAd
import com.zenvitec.buzzad.benefit.core.models.VideoAd
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRequest
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdPool
import com.zenvitec.buzzad.benefit.presentation.video.data.mapper.VastVideoItemMapper
import com.zenvitec.buzzad.benefit.presentation.video.exception.VideoNetworkException
import com.zenvitec.buzzvideo.model.VideoItem

import io.reactivex.Single

internal class RequestClickAndFetchVideoItemUsecase(
    val context: Context,
    val videoEventDispatcher: VideoEventDispatcher,
    val buzzAdSessionRepository: BuzzAdSessionRepository,
    val nativeAdPool: NativeAdPool
) : com.zenvitec.buzzvideo.domain.RequestClickAndFetchVideoItemUsecase {
    override fun requestClickAndFetchVideoItem(
        campaignId: Long,
        rawClickUrl: String,
        extraJsonString: String,
        payload: String
    ): Single<VideoItem> {
        // All work runs on subscription, and an empty raw URL fails before any profile lookup or
        // network request.
        return Single.create { emitter ->
            if (TextUtils.isEmpty(rawClickUrl)) {
                emitter.onError(IllegalStateException("Raw click url is empty"))
                return@create
            }

            // Without a profile, the unit device token is null and the device id is sent as 0.
            val userProfile = buzzAdSessionRepository.userProfile
            val unitDeviceToken = userProfile?.userId
            val userDeviceId: Int = userProfile?.userDeviceId ?: 0

            val clickUrl = ClickUrlBuilder(rawClickUrl)
                .campaignExtra(extraJsonString)
                .campaignPayload(payload)
                .packageName(context.packageName)
                .unitDeviceToken(unitDeviceToken)
                .deviceId(userDeviceId)
                .build()

            val videoClickRequest =
                VideoRequest(
                    clickUrl,
                    Creative.Type.VAST
                )

            videoEventDispatcher.fetchVideo(
                videoClickRequest,
                object : VideoRequest.Listener {
                    override fun onSuccess(videoAd: VideoAd) {
                        // Caching happens even for invalid responses and overwrites earlier
                        // extras, so a later failed fetch may fall back to whichever response
                        // arrived last.
                        nativeAdPool.iterateAds(campaignId.toInt()) {
                            it.setExtra(NativeAd.EXTRA_KEY_VIDEO_AD, videoAd)
                        }

                        if (videoAd is VastVideoAd && videoAd.isValid()) {
                            emitter.onSuccess(VastVideoItemMapper.transform(videoAd))
                        } else {
                            // The built click URL is added to the ad's map so the debug event
                            // records exactly which request produced the bad response.
                            var map = videoAd.toMap()
                            map["click_url"] = clickUrl
                            BenefitBI.trackEvent(
                                "",
                                "debug",
                                "video_click_net_err",
                                map
                            )

                            emitter.onError(IllegalStateException("Video response is not valid. video: $videoAd"))
                        }
                    }

                    override fun onFailure(errorCode: Int, errorMessage: String?) {
                        // Fall back to the video ad cached on the campaign's ads in the pool
                        var isCacheValid = false
                        // Only the first pooled ad holding the extra decides the result. After
                        // that, the early return skips the rest, since iteration itself cannot be
                        // stopped.
                        nativeAdPool.iterateAds(campaignId.toInt()) {
                            if (isCacheValid) return@iterateAds

                            if (it.hasExtra(NativeAd.EXTRA_KEY_VIDEO_AD)) {
                                val videoAd = it.getExtra(NativeAd.EXTRA_KEY_VIDEO_AD) as VideoAd
                                if (videoAd is VastVideoAd && videoAd.isValid()) {
                                    emitter.onSuccess(VastVideoItemMapper.transform(videoAd))
                                } else {
                                    val map = videoAd.toMap()
                                    map["click_url"] = clickUrl
                                    BenefitBI.trackEvent(
                                        "",
                                        "debug",
                                        "video_click_cache_err",
                                        map
                                    )
                                    emitter.onError(IllegalStateException("Cached Video Ad is not valid. video: $videoAd"))
                                }
                                // This is set even when the cached ad is invalid, which keeps the
                                // network error below from being emitted after the cache error.
                                isCacheValid = true
                            }
                        }

                        if (!isCacheValid) {
                            // A null message falls back to the exception's default "Unknown
                            // Exception".
                            if (errorMessage == null) {
                                emitter.onError(VideoNetworkException(errorCode))
                            } else {
                                emitter.onError(VideoNetworkException(errorCode, errorMessage))
                            }
                        }
                    }
                }
            )
        }
    }
}
