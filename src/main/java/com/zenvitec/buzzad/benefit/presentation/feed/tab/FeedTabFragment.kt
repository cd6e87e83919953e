/*
 * Provides the abstract base for feed tab fragments: it reads the tab index from the fragment
 * arguments in onCreate and relays every native ad event to one optional listener. Subclasses
 * supply setup through init, and also refresh, scroll-listener wiring and app-bar offset handling.
 * Reading tabIndex before onCreate has run throws, because it has no default value.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import kotlin.properties.Delegates

abstract class FeedTabFragment : Fragment(), NativeAdEventListener {

    companion object {
        /**
         * Argument key for the tab index; onCreate falls back to 0 when it is missing.
         */
        const val TAB_INDEX = "com.zenvitec.buzzad.benefit.presentation.feed.tab.TAB_INDEX"
        const val CONTAINER_TAG = "com.zenvitec.buzzad.benefit.presentation.feed.tab.CONTAINER_TAG"
    }

    var sessionId: String? = null

    abstract fun init(
        feedConfig: FeedConfig,
        feedScrollListener: FeedFragment.FeedScrollListener?,
        feedViewModelFactory: FeedViewModelFactory
    )
    abstract fun refresh()
    abstract fun setFeedScrollListener(feedScrollListener: FeedFragment.FeedScrollListener?)
    abstract fun notifyAppBarOffsetChanged()

    /**
     * Single downstream receiver; while it is null, all ad events are silently dropped.
     */
    private var nativeAdEventListener: NativeAdEventListener? = null
    /**
     * notNull delegate: any read before onCreate assigns it throws IllegalStateException.
     */
    protected var tabIndex by Delegates.notNull<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both a null arguments bundle and a missing key give 0.
        tabIndex = arguments?.getInt(TAB_INDEX, 0) ?: 0
    }

    /**
     * Replaces any earlier listener, so only the last one set receives events.
     */
    fun setOnNativeAdEventListener(listener: NativeAdEventListener) {
        this.nativeAdEventListener = listener
    }

    /**
     * Each callback below forwards its arguments unchanged and does nothing when no listener is
     * set.
     */
    override fun onImpressed(nativeAd: NativeAd) {
        this.nativeAdEventListener?.onImpressed(nativeAd)
    }

    override fun onClicked(nativeAd: NativeAd) {
        this.nativeAdEventListener?.onClicked(nativeAd)
    }

    override fun onParticipated(nativeAd: NativeAd) {
        this.nativeAdEventListener?.onParticipated(nativeAd)
    }

    override fun onRewardRequested(nativeAd: NativeAd) {
        this.nativeAdEventListener?.onRewardRequested(nativeAd)
    }

    /**
     * The reward result may be null and is passed on as it is.
     */
    override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult?) {
        this.nativeAdEventListener?.onRewarded(nativeAd, nativeAdRewardResult)
    }

}
