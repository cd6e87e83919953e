/*
 * render makes a fresh AdFitNativeAdView in the container's context and keeps it, so destroy can
 * take that same view out later.
 */
package com.zenvitec.adnadloader.adfit

import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.imageloader.ImageLoader
import com.kakao.adfit.ads.na.AdFitNativeAdBinder
import com.kakao.adfit.ads.na.AdFitNativeAdView

/**
 * Draws a loaded AdFit ad into the binder's container.
 */
class AdFitRenderer(private val binder: AdFitNativeAdBinder) : SdkRenderer() {
    private var adView: AdFitNativeAdView? = null

    override fun render(adnViewBinder: AdnViewBinder, imageLoader: ImageLoader) {
        val view = AdFitNativeAdView(adnViewBinder.containerView.context)
        // Clearing first keeps a second render from stacking views in the container.
        adnViewBinder.containerView.removeAllViews()
        adnViewBinder.containerView.addView(view)
        adView = view
    }

    override fun destroy() {
        // Removes the view from whatever parent it has at that point. A view that was never
        // attached, or a second call to destroy, does nothing.
        adView?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
        adView = null
    }
}
