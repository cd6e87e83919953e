/*
 * Builds a feed tab in code, a list with a message text over it, and fills it with native ads from
 * the benefit ad library. onViewCreated preloads the feed and then shows the cached first page.
 * Scrolling to the bottom fetches further pages on an IO thread and delivers them on the main
 * thread. Every page goes through show, which appends only ads whose id is not already held, so
 * the ads list only grows and RowsAdapter reads it by position. The loading flag keeps preload and
 * page fetches from overlapping.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.common.feed.adapter.FeedCustomAdsAdapter
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The main screen's feed tab: the benefit feed unit's ads (the CashPop's unit) in the SDK's own
 * rows (FeedCustomAdsAdapter); the list's end loads the next page; a failed load shows its error.
 */
class FeedAdsTabFragment : Fragment() {
    /**
     * Built on first use from the stored feed unit id; the same config serves the preload and the
     * item loader.
     */
    private val feedConfig by lazy { FeedConfig.Builder(PrefRepository.BuzzBenefit.popUnitID).build() }
    /**
     * Shared by show and RowsAdapter; it is only appended to and holds no repeated ad id.
     */
    private val ads = mutableListOf<NativeAd>()
    private val disposables = CompositeDisposable()
    private lateinit var list: RecyclerView
    private lateinit var message: TextView
    /**
     * True while a preload or page fetch runs, so scroll events start nothing else.
     */
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // FeedCustomAdsAdapter creates and binds the rows, while RowsAdapter supplies the
            // count and the items.
            adapter = RowsAdapter(FeedCustomAdsAdapter())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // When canScrollVertically(1) is false the bottom is reached; every scroll
                    // event there calls loadNextPage, whose own guards drop the extra calls.
                    if (!recyclerView.canScrollVertically(1)) loadNextPage()
                }
            })
        }
        message = TextView(context).apply { gravity = Gravity.CENTER }
        return FrameLayout(context).apply {
            addView(list)
            // Added after the list, so the message draws on top of it.
            addView(message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Unless the library is initialized nothing loads, and the tab stays empty.
        if (!BuzzAdBenefitBase.isInitialized()) return
        loading = true
        FeedHandler(feedConfig, true).preload(object : FeedHandler.FeedPreloadListener {
            override fun onPreloaded() {
                loading = false
                // After the preload, the first page is read from the loader's cache rather than
                // fetched.
                show(loader().loadCache(false, null, null, null, false))
            }

            override fun onError(error: AdError) {
                loading = false
                LogTracer.i { "FeedAdsTabFragment -> preload -> onError : ${error.message}" }
                // The error text is set only while the fragment is still added, since the answer
                // may arrive after it has left.
                if (isAdded) message.text = error.message
            }
        })
    }

    /**
     * Resolved again on each call from the unit manager, using the same config.
     */
    private fun loader() = FeedItemLoaderManager.getInstance(BuzzAdBenefitBase.getInstance().component.unitManager())
        .getFeedListItemLoader(feedConfig)

    private fun loadNextPage() {
        // No page is fetched while another load runs, or before the first page has added at least
        // one ad.
        if (loading || ads.isEmpty()) return
        loading = true
        // doFinally clears the flag on success and error alike, so a failed page does not block
        // later scrolls; errors are only logged.
        disposables.add(loader().fetch(false, null, null, null, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = false }
            .subscribe({ show(it) }, { LogTracer.i { "FeedAdsTabFragment -> next page -> ${it.message}" } }))
    }

    private fun show(items: List<FeedListItem>) {
        if (!isAdded) return
        // Only native ad items are kept; for example, with ads A and B held and a page of B and C,
        // only C is added.
        items.filterIsInstance<FeedListItem.NativeAdHolder>().map { it.nativeAd }
            .filter { ad -> ads.none { it.ad.id == ad.ad.id } }
            .let { ads.addAll(it) }
        // The whole list is redrawn after each page, and the message is cleared even when no new
        // ad arrived.
        list.adapter?.notifyDataSetChanged()
        message.text = ""
    }

    override fun onDestroyView() {
        // Pending page fetches are disposed along with the view; clear, unlike dispose, leaves the
        // container usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    private inner class RowsAdapter(private val adsAdapter: AdsAdapter<AdsAdapter.NativeAdViewHolder>) :
        RecyclerView.Adapter<AdsAdapter.NativeAdViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = adsAdapter.onCreateViewHolder(parent, viewType)

        /**
         * Items are bound by position from ads, the same list that getItemCount counts.
         */
        override fun onBindViewHolder(holder: AdsAdapter.NativeAdViewHolder, position: Int) =
            adsAdapter.onBindViewHolder(holder, ads[position])

        override fun getItemCount() = ads.size
    }
}
