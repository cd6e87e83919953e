/*
 * Extends AdnViewBinder with the banner's media container and an optional listener. The container
 * view stays in the base class. The listener is nullable, so callers must check it before
 * reporting events.
 */
package com.zenvitec.adnadloader

import android.view.ViewGroup

/**
 * The views an [SdkBannerProvider] shows its banner in (the banner goes into [mediaViewContainer])
 * and the listener told of its load, click and failure.
 */
class AdnBannerViewBinder(
    containerView: ViewGroup,
    val mediaViewContainer: ViewGroup,
    val bannerAdEventListener: BannerAdEventListener? = null
) : AdnViewBinder(containerView) {
    interface BannerAdEventListener {
        fun onAdLoaded()

        fun onAdClicked()

        fun onAdFailed(error: Throwable)
    }
}
