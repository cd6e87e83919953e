/*
 * Supplies a feed header that shows a profile banner and sends the user to the profile form when
 * it is tapped. onCreateView inflates the header layout, and onBindView finds the banner views and
 * attaches the click handler. A click opens the form and records a click event. The adapter then
 * waits on the form's close Single, and once no more profile data is needed it asks the owner's
 * FeedRefresher to reload the feed.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.profile.presentation.ProfileFormViewManager
import com.zenvitec.buzzad.benefit.profile.util.BuzzUserProfileUtil
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ProfileFeedHeaderViewAdapter(
    private val unitId: String,
    private val refresher: FeedRefresher,
) : FeedHeaderViewAdapter {
    private var context: Context? = null
    private var bannerContainer: ViewGroup? = null
    private var bannerText: TextView? = null
    private var bannerDescription: TextView? = null
    private var profileDisposable: Disposable? = null

    /**
     * The owner implements this callback. It is called only from refreshFeed, after the profile
     * form closes with no further profile data needed.
     */
    interface FeedRefresher {
        fun refresh()
    }

    private val eventTracker: FeedEventTracker = FeedEventTracker(unitId)

    override fun onCreateView(
        context: Context,
        parent: ViewGroup?,
    ): View {
        this.context = context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return inflater.inflate(R.layout.bz_view_feed_profile_header, parent, false)
    }

    override fun onBindView(
        view: View,
        totalRewardAmount: Int,
    ) {
        bannerContainer = view.findViewById(R.id.profileBanner)
        bannerText = view.findViewById(R.id.profileBannerText)
        bannerDescription = view.findViewById(R.id.profileBannerDescription)
        // The click handler is attached only here, so the banner does nothing until onBindView has
        // run on the inflated view.
        bannerContainer?.setOnClickListener(this::onBannerClicked)
    }

    override fun onDestroyView() {
        // Do nothing
    }

    private fun onBannerClicked(view: View) {
        val context = view.context
        // launchProfileForm hands a Single that reports the form closing to subscribeClosed, which
        // keeps the subscription in profileDisposable.
        ProfileFormViewManager(context, unitId).launchProfileForm(this::subscribeClosed)

        eventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.PROFILE_BANNER_CLICK)
    }

    private fun subscribeClosed(closedObservable: Single<Boolean>) {
        // The two-argument subscribe receives both success and error, so onProfileFormClosed runs
        // however the Single ends, and it runs on the Android main thread.
        profileDisposable =
            closedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _: Boolean?, _: Throwable? -> onProfileFormClosed() }
    }

    private fun onProfileFormClosed() {
        // Check if additional profile items are needed
        if (!BuzzUserProfileUtil().needMoreInformation()) {
            // No need to show profile banner anymore.
            profileDisposable?.dispose()
            profileDisposable = null
            refreshFeed()
        }
    }

    private fun refreshFeed() {
        BuzzLog.d(TAG, "refreshFeed()")
        refresher.refresh()
    }

    companion object {
        private const val TAG = "ProfileFeedHeaderViewAdapter"
    }
}
