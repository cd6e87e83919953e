/*
 * Connects one NativeAd to a caller-supplied NativeAdView and its child views. The Builder
 * collects optional views around the required ad view and media view. bind fills in text and the
 * icon unless the creative is an image, and registers every non-null view as clickable on the ad
 * view. It also attaches a listener that rebinds the CTA presenter on clicks and again one second
 * after participation. bind records the ad and listener so unbind can detach them; bind never
 * detaches an earlier listener, and a second bind overwrites the stored pair.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.imageloader.imageLoaderOptions

public class NativeAdViewBinder private constructor(
        private val nativeAdView: NativeAdView,
        private val mediaView: MediaView,
        private val ctaView: CtaView?,
        private val titleTextView: TextView?,
        private val descriptionTextView: TextView?,
        private val iconImageView: ImageView?,
        private val sponsoredLayout: ViewGroup?,
        private val clickableViews: List<View>
) {
    /**
     * Only the two constructor values take part in this data class's equality and hashCode; the
     * other views stay null unless set, and nulls are dropped during bind.
     */
    public data class Builder(private val nativeAdView: NativeAdView, private val mediaView: MediaView) {
        private var ctaView: CtaView? = null
        private var titleTextView: TextView? = null
        private var descriptionTextView: TextView? = null
        private var iconImageView: ImageView? = null
        private var sponsoredLayout: ViewGroup? = null

        /**
         * Kept in call order, with duplicates allowed. build passes this same list instance, so
         * views added after build appear at the binder's next bind.
         */
        private val clickableViews = ArrayList<View>()

        public fun ctaView(ctaView: CtaView?): Builder {
            this.ctaView = ctaView
            return this
        }

        public fun titleTextView(titleTextView: TextView?): Builder {
            this.titleTextView = titleTextView
            return this
        }

        public fun descriptionTextView(descriptionTextView: TextView?): Builder {
            this.descriptionTextView = descriptionTextView
            return this
        }

        public fun iconImageView(iconImageView: ImageView?): Builder {
            this.iconImageView = iconImageView
            return this
        }

        public fun sponsoredLayout(adChoiceLayout: ViewGroup?): Builder {
            this.sponsoredLayout = adChoiceLayout
            return this
        }

        public fun addClickableView(view: View): Builder {
            this.clickableViews.add(view)
            return this
        }

        public fun build(): NativeAdViewBinder {
            return NativeAdViewBinder(
                    nativeAdView,
                    mediaView,
                    ctaView,
                    titleTextView,
                    descriptionTextView,
                    iconImageView,
                    sponsoredLayout,
                    clickableViews
            )
        }
    }

    /**
     * Set by bind so unbind removes exactly the listener that was added; both stay null until the
     * first bind.
     */
    private var boundAd: NativeAd? = null
    private var boundListener: NativeAdEventListener? = null

    private fun bindCtaPresenter(ctaPresenter: CtaPresenter?, nativeAd: NativeAd) {
        ctaPresenter?.bind(nativeAd)
    }

    public fun bind(nativeAd: NativeAd) {
        val ad = nativeAd.ad
        val creative = nativeAd.ad.creative
        val creativeType = creative?.type
        mediaView.creative = ad.creative

        // Bind CtaView
        val ctaPresenter = ctaView?.let { CtaPresenter(it) }
        // A fresh presenter is made on each bind. Its first bind is posted to the CTA view, so it
        // runs later on the UI thread rather than inside this call.
        ctaView?.let { ctaView ->
            ctaView.post {
                bindCtaPresenter(ctaPresenter, nativeAd)
            }
        }

        // Clickable order is CTA, media view, sponsored layout, caller-added views, then title,
        // icon and description for non-image creatives; null entries are filtered out before the
        // list reaches the ad view.
        val parentViews = ArrayList<View?>()
        parentViews.add(ctaView)
        parentViews.add(mediaView)
        parentViews.add(sponsoredLayout)
        parentViews.addAll(clickableViews)

        // A null creative or a null type takes the else branch, so text and icon are shown.
        if (Creative.Type.IMAGE == creativeType) {
            titleTextView?.visibility = View.GONE
            iconImageView?.visibility = View.GONE
            descriptionTextView?.visibility = View.GONE
        } else {

            titleTextView?.visibility = View.VISIBLE
            iconImageView?.visibility = View.VISIBLE
            descriptionTextView?.visibility = View.VISIBLE

            titleTextView?.text = ad.title
            descriptionTextView?.text = ad.description

            iconImageView?.let { iconView ->
                BuzzImageLoader(iconView.context).displayImage(
                        ad.iconUrl,
                        iconView,
                        imageLoaderOptions {
                            imageLoadListener = IconImageLoadListener(iconView)
                        }
                )
            }

            parentViews.addAll(listOf<View?>(titleTextView, iconImageView, descriptionTextView))
        }

        nativeAdView.mediaView = mediaView
        nativeAdView.clickableViews = parentViews.filterNotNull()

        nativeAdView.nativeAd = nativeAd

        val listener = object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {}

            // Each click rebinds the presenter created in this bind call with the clicked ad.
            override fun onClicked(nativeAd: NativeAd) {
                ctaPresenter?.bind(nativeAd)
            }

            override fun onRewardRequested(nativeAd: NativeAd) {}

            override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult) {}

            // The rebind waits 1000 ms on a Handler tied to the current thread's looper. The
            // listener then removes itself, so later clicks no longer rebind, and unbind will try
            // to remove a listener that is already gone.
            override fun onParticipated(nativeAd: NativeAd) {
                val handler = Handler()
                handler.postDelayed( { bindCtaPresenter(ctaPresenter, nativeAd) }, 1000)
                nativeAd.removeNativeAdEventListener(this)
            }
        }

        nativeAd.addNativeAdEventListener(listener)

        this.boundAd = nativeAd
        this.boundListener = listener
    }

    /**
     * The ad view is cleared every time. Listener removal only runs after a bind, and the early
     * returns make a repeated unbind skip it.
     */
    public fun unbind() {
        nativeAdView.nativeAd = null
        nativeAdView.clearClickableViews()

        val ad = boundAd ?: return
        val listener = boundListener ?: return
        ad.removeNativeAdEventListener(listener)
        this.boundAd = null
        this.boundListener = null
    }
}
