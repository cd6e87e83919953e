/*
 * Loads a banner from the Five ad SDK as an RxJava Single and later places it in a host layout.
 * load initializes the SDK if it is not yet initialized, then the Single builds a custom layout
 * whose listener stores it in bannerView and completes the Single. bind must follow a successful
 * load, or it reports "No fill". bind hides the host container's subtree, shows the media
 * container and its ancestors again, moves the ad view into that container and swaps in a listener
 * that reports clicks and errors to the binder.
 */
package com.zenvitec.adnadloader.five

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.lib.BuzzLog
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.five_corp.ad.FiveAdCustomLayout
import com.five_corp.ad.FiveAdFormat
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdListener
import com.five_corp.ad.FiveAdState
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.EnumSet

class FiveBannerProvider(private val adnAdLoadData: AdnAdLoadData) : SdkBannerProvider {
    /**
     * Set only by a load callback whose state is LOADED, and read by bind; errors in either
     * listener and onDestroy set it back to null.
     */
    private var bannerView: FiveAdCustomLayout? = null

    override fun load(context: Context): Single<View> {
        // The config built here uses the publisherId of the first provider that finds the SDK
        // uninitialized.
        if (FiveAd.isInitialized().not()) {
            initializeFiveAd(context)
        }
        // Single.create defers the work, so no layout is made until subscription, and each
        // subscription creates and loads a new FiveAdCustomLayout.
        return Single.create { emitter ->
            loadAdView(context, this, emitter)
        }
    }

    override fun bind(
        context: Context,
        viewBinder: AdnBannerViewBinder
    ) {
        val customLayout = bannerView
        if (customLayout == null) {
            viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("No fill"))
            return
        }

        // Hiding must come first, because hideChildViews would also hide the media container that
        // attachToMediaContainer fills.
        showBinderViews(viewBinder)
        attachToMediaContainer(customLayout, viewBinder)

        // This replaces the listener set during loading. If the SDK fires its load callback again,
        // the view is re-attached and onAdLoaded is reported a second time.
        customLayout.listener = object : FiveAdListener {
            override fun onFiveAdLoad(fiveAdInterface: FiveAdInterface) {
                attachToMediaContainer(customLayout, viewBinder)
            }

            override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                viewBinder.bannerAdEventListener?.onAdClicked()
            }

            override fun onFiveAdError(
                fiveAdInterface: FiveAdInterface,
                errorCode: FiveAdListener.ErrorCode
            ) {
                // Clearing the field makes any later bind report "No fill" until a new load
                // succeeds.
                this@FiveBannerProvider.bannerView = null
                viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("FiveBannerProvider ${errorCode.name}"))
            }


            override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {

            }

            override fun onFiveAdImpressionImage(fiveAdInterface: FiveAdInterface) {

            }

            override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {

            }

            override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {

            }

            override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {

            }

            override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {

            }

            override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {

            }

            override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {

            }

            override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {

            }
        }
    }

    override fun onDestroy() {
        bannerView = null
    }

    private fun initializeFiveAd(context: Context) {
        val config = FiveAdConfig(adnAdLoadData.publisherId)
        config.formats = EnumSet.of(FiveAdFormat.CUSTOM_LAYOUT)
        config.isTest = false
        FiveAd.initialize(context, config)
    }

    companion object {
        private fun loadAdView(
            context: Context,
            provider: FiveBannerProvider,
            emitter: SingleEmitter<View>
        ) {
            val customLayout = FiveAdCustomLayout(context, provider.adnAdLoadData.placementId)
            // The listener captures both the provider and the emitter, so its callbacks can store
            // the layout and end the Single.
            customLayout.listener = object : FiveAdListener {
                override fun onFiveAdLoad(fiveAdInterface: FiveAdInterface) {
                    // A load callback with any state other than LOADED fails the Single instead of
                    // succeeding it.
                    if (fiveAdInterface.state == FiveAdState.LOADED) {
                        provider.bannerView = customLayout
                        // Emitting to a disposed emitter is skipped; in RxJava 2 an onError there
                        // would go to the global error handler.
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(customLayout)
                        }
                    } else {
                        BuzzLog.e("FiveBannerProvider", "AD not loaded: ${fiveAdInterface.state}")
                        if (!emitter.isDisposed) {
                            emitter.onError(IllegalStateException("FiveBannerProvider AD not loaded: ${fiveAdInterface.state}"))
                        }
                    }
                }

                override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {

                }

                override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {

                }

                override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {

                }

                override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {

                }

                override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {

                }

                override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {

                }

                override fun onFiveAdError(
                    fiveAdInterface: FiveAdInterface,
                    errorCode: FiveAdListener.ErrorCode
                ) {
                    BuzzLog.d("FiveBannerProvider", errorCode.name)
                    // Clearing here covers a layout stored by an earlier successful subscription,
                    // so bind cannot show a failed ad.
                    provider.bannerView = null
                    if (!emitter.isDisposed) {
                        emitter.onError(IllegalStateException("FiveBannerProvider ${errorCode.name}"))
                    }
                }

                override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {

                }

                override fun onFiveAdImpressionImage(fiveAdInterface: FiveAdInterface) {

                }

                override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {

                }

                override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {

                }

            }

            // The load starts only after the listener is set, so no callback is missed.
            customLayout.loadAdAsync()
        }
    }

    private fun detachFromParent(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    // Hides everything in the container, then makes the media container and its ancestors visible
    private fun showBinderViews(viewBinder: AdnBannerViewBinder) {
        hideChildViews(viewBinder.containerView)
        // Walks upward from the media container, e.g. media container, then its parent, then the
        // root layout. The loop stops at the first parent that is not a View, such as the window's
        // view root. This undoes the hiding for every ancestor.
        var view: View? = viewBinder.mediaViewContainer
        while (view != null) {
            view.visibility = View.VISIBLE
            view = if (view.parent is View) {
                view.parent as View
            } else {
                null
            }
        }
    }

    /**
     * Recurses depth-first and sets every descendant to GONE, leaving the group itself unchanged.
     */
    private fun hideChildViews(viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = viewGroup.getChildAt(i)
                childAt.visibility = View.GONE
                if (childAt is ViewGroup) {
                    hideChildViews(childAt)
                }
            }
        }
    }

    private fun attachToMediaContainer(view: View, viewBinder: AdnBannerViewBinder) {
        // A View can have only one parent, and addView throws if the view is still attached
        // elsewhere, e.g. after a second bind.
        detachFromParent(view)
        // Clears the previous contents, so the container holds only this ad view.
        viewBinder.mediaViewContainer.removeAllViews()
        viewBinder.mediaViewContainer.addView(view)
        // Fires each time the view is attached, both from bind and from a later load callback.
        viewBinder.bannerAdEventListener?.onAdLoaded()
    }

    override fun onResume() {

    }

    override fun onPause() {

    }
}
