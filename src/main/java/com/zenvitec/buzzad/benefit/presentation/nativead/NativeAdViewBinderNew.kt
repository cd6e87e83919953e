/*
 * Binds a NativeAd into a NativeAdView and keeps the reward display current while the ad is shown.
 * The Builder takes the required ad view and media view, plus optional reward, title,
 * call-to-action and sponsored views and any number of extra clickable views. bind() fills those
 * views, hands the non-null ones to the ad view as clickable, and registers a listener that
 * redraws the reward on click and on participation. The bound ad and its listener are kept so that
 * a later bind() or unbind() can detach the listener; bind() may be called again without unbind()
 * in between.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.media.RewardPresenter
import com.zenvitec.buzzad.benefit.presentation.media.RewardView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

class NativeAdViewBinderNew private constructor(
    private val adView: NativeAdView,
    private val mediaView: MediaView,
    private val rewardView: RewardView?,
    private val titleTextView: TextView?,
    private val ctaTextView: TextView?,
    private val sponsoredLayout: ViewGroup?,
    private val clickableViews: List<View>
) {

    /**
     * Only the ad view and media view are required; an optional view left null is skipped by
     * bind().
     */
    data class Builder(
        private val nativeAdView: NativeAdView,
        private val mediaView: MediaView
    ) {

        private var rewardView: RewardView? = null
        private var titleTextView: TextView? = null
        private var ctaTextView: TextView? = null
        private var sponsoredLayout: ViewGroup? = null
        private val clickableViews = mutableListOf<View>()

        fun rewardView(rewardView: RewardView?) = apply { this.rewardView = rewardView }
        fun titleTextView(titleTextView: TextView?) = apply { this.titleTextView = titleTextView }
        fun ctaTextView(ctaTextView: TextView?) = apply { this.ctaTextView = ctaTextView }
        fun sponsoredLayout(adChoiceLayout: ViewGroup?) = apply { this.sponsoredLayout = adChoiceLayout }
        /**
         * Views are kept in the order added, and a view added twice appears twice in the clickable
         * list.
         */
        fun addClickableView(view: View) = apply { clickableViews.add(view) }

        fun build() = NativeAdViewBinderNew(
            adView = nativeAdView,
            mediaView = mediaView,
            rewardView = rewardView,
            titleTextView = titleTextView,
            ctaTextView = ctaTextView,
            sponsoredLayout = sponsoredLayout,
            clickableViews = clickableViews
        )
    }

    private var nativeAd: NativeAd? = null
    private var listener: NativeAdEventListener? = null


    fun bind(nativeAd: NativeAd) {
        val ad = nativeAd.ad
        mediaView.setCreative(ad.creative)

        // This var is captured by the listener below; it stays null when there is no reward view,
        // so the listener's callbacks then do nothing.
        var rewardPresenter: RewardPresenter? = null
        rewardView?.let {
            rewardPresenter = RewardPresenter(it)
            // post defers the first bind to the view's message queue, so it runs after the current
            // UI-thread work instead of inside bind().
            it.post {
                rewardPresenter?.bind(nativeAd)
            }
        }

        // This list shadows the field and accepts nulls, so optional views can be added
        // unconditionally and dropped later; with only the media view and one extra view set,
        // [null, media, null, extra, null, null] becomes [media, extra].
        val clickableViews = mutableListOf<View?>()
        clickableViews.add(rewardView)
        clickableViews.add(mediaView)
        clickableViews.add(sponsoredLayout)
        clickableViews.addAll(this.clickableViews)
        titleTextView?.visibility = View.VISIBLE
        ctaTextView?.visibility = View.VISIBLE
        titleTextView?.text = ad.title
        ctaTextView?.text = ad.callToAction

        clickableViews.add(titleTextView)
        clickableViews.add(ctaTextView)


        adView.setMediaView(mediaView)
        adView.setClickableViews(clickableViews.filterNotNull())
        adView.setNativeAd(nativeAd)

        val listener = object: NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {
            }

            override fun onClicked(nativeAd: NativeAd) {
                rewardPresenter?.bind(nativeAd)
            }

            override fun onParticipated(nativeAd: NativeAd) {
                // Handler() uses the calling thread's looper and redraws the reward after 1000 ms;
                // the listener then removes itself, so later clicks no longer redraw the reward.
                Handler().postDelayed({ rewardPresenter?.bind(nativeAd) }, 1_000)
                nativeAd.removeNativeAdEventListener(this)
            }

            override fun onRewardRequested(nativeAd: NativeAd) {}
            override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult?) {}

        }

        // The listener registered by the previous bind is removed from its ad before the new one
        // is added.
        this.listener?.let { this.nativeAd?.removeNativeAdEventListener(it) }
        nativeAd.addNativeAdEventListener(listener)

        // Kept so that the next bind() or unbind() can remove this listener from this ad.
        this.nativeAd = nativeAd
        this.listener = listener
    }

    fun unbind() {
        // The ad view is cleared even when nothing was bound; the early returns only skip the
        // listener removal, and bind() always sets both fields together.
        adView.setNativeAd(null)
        adView.clearClickableViews()

        val ad = this.nativeAd ?: return
        val listener = this.listener ?: return
        ad.removeNativeAdEventListener(listener)

        this.nativeAd = null
        this.listener = null
    }
}
