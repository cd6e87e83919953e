/*
 * Builds the tab's views in code and wires them to two view models. FeedAdViewModel, scoped to
 * this fragment, loads and pages the list; FeedViewModel, shared through the parent fragment,
 * supplies the remote config and the new-UI switch. init must run before onCreateView. The first
 * load needs both the tab's request, which the first config sets, and a resumed tab, so both the
 * config observer and onResume try loadFirst. Each items emission is copied into a local list that
 * the adapter reads.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedDividerItemDecoration
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.article.ArticlesAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.article.DefaultArticlesAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.article.DefaultArticlesAdapterNew
import com.zenvitec.buzzad.benefit.presentation.feed.article.DefaultArticlesAdapterOriginal
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzViewFeedAdBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.buzzad.benefit.presentation.feed.error.DefaultFeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.filter.FilterAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

/**
 * One tab of the feed screen: the tab's filters (a picked one reloads the list with its category),
 * its ads and articles as the feed config's request of [tabIndex] asks them, the next page at the
 * list's end, pull-to-refresh (the first page again) and the error view when a load fails. The
 * tab loads once it is the current one; an ad's reward counts the feed's total reward again.
 */
class DefaultFeedTabFragment : FeedTabFragment() {
    /**
     * Set only by init, which must run before onCreateView reads these fields.
     */
    private lateinit var feedConfig: FeedConfig
    private lateinit var feedViewModelFactory: FeedViewModelFactory
    private var feedScrollListener: FeedFragment.FeedScrollListener? = null
    /**
     * Created in onCreateView; rewardListener reads it only when an ad bound after that point pays
     * a reward.
     */
    private lateinit var viewModel: FeedAdViewModel
    /**
     * Null once the view is gone, so refresh and notifyAppBarOffsetChanged then skip the spinner
     * and the enable switch.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * The tab's unfiltered request, taken once from the first config. While it is null, loadFirst,
     * refresh and filter picks do nothing. A filter is always applied on top of this request,
     * never on top of the previous filter.
     */
    private var tabRequestData: FeedRequestData? = null
    /**
     * The list the adapter reads; each items emission replaces it whole.
     */
    private val items = mutableListOf<FeedListItem>()
    /**
     * One listener shared by every bound ad; only a reward acts here, and it makes the feed's
     * total reward be recomputed.
     */
    private val rewardListener = object : NativeAdEventListener {
        override fun onImpressed(nativeAd: NativeAd) {}
        override fun onClicked(nativeAd: NativeAd) {}
        override fun onRewardRequested(nativeAd: NativeAd) {}
        override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult) = viewModel.totalRewardUseCase.notifyDataChanged()
        override fun onParticipated(nativeAd: NativeAd) {}
    }

    override fun init(
        feedConfig: FeedConfig,
        feedScrollListener: FeedFragment.FeedScrollListener?,
        feedViewModelFactory: FeedViewModelFactory
    ) {
        this.feedConfig = feedConfig
        this.feedScrollListener = feedScrollListener
        this.feedViewModelFactory = feedViewModelFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so each tab keeps its own list, request and paging state.
        viewModel = ViewModelProvider(this, feedViewModelFactory).get(FeedAdViewModel::class.java)
        val error = DefaultFeedErrorViewHolder().getErrorView(requireActivity())
        val list = RecyclerView(inflater.context).apply {
            // A view id lets Android save and restore the list's scroll position.
            id = R.id.feedList
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            // A first adapter with the default article rows; every newUiEnabled emission replaces
            // it.
            adapter = ItemsAdapter()
            addItemDecoration(FeedDividerItemDecoration(feedConfig, linearLayoutManager))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    feedScrollListener?.onScrolled(dy)
                    // When the list cannot scroll further down, the next page is requested. The
                    // item check keeps an empty list, which is always at its bottom, from paging
                    // before the first page has arrived.
                    if (items.isNotEmpty() && !recyclerView.canScrollVertically(1)) viewModel.load(false)
                }
            })
        }
        val swipe = SwipeRefreshLayout(inflater.context).apply {
            addView(list)
            setOnRefreshListener { refresh() }
        }
        swipeRefreshLayout = swipe
        val filterAdapter = FilterAdapter(inflater.context, FeedThemeManager.get(feedConfig.unitId))
        // A pick rebuilds the request from the tab's own data, not from the previous filter. With
        // tab categories [x, y], a filter of type z asks for [z], and clearing the pick restores
        // [x, y]. Revenue types, CPS categories and the article flag always come from the tab.
        filterAdapter.setOnFilterChangedListener { filter ->
            val tab = tabRequestData ?: return@setOnFilterChangedListener
            viewModel.setRequestData(FeedRequestData(tab.revenueTypes,
                filter?.let { arrayOf(it.type) } ?: tab.categories, tab.cpsCategories, tab.shouldLoadArticle))
            // A new filter changes the set of items, so loading starts again from the first page.
            viewModel.load(true)
        }
        val filters = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = filterAdapter
        }
        // Scoped to the parent fragment, so every tab shares one FeedViewModel and its remote
        // config.
        val feedViewModel = ViewModelProvider(requireParentFragment(), feedViewModelFactory).get(FeedViewModel::class.java)
        feedViewModel.remoteConfig.observe(viewLifecycleOwner) {
            // Only the first config sets the request, so a later emission cannot replace a
            // filtered request that the view model holds.
            if (tabRequestData == null) {
                // A tab past the configured list, for example index 2 with two entries, loads
                // every item with articles.
                val requestData = it.allRequestData.getOrNull(tabIndex) ?: FeedRequestData(null, null, null, true)
                tabRequestData = requestData
                viewModel.setRequestData(requestData)
            }
            filterAdapter.setFilters(it.tabFilters.getOrNull(tabIndex).orEmpty())
            filterAdapter.notifyDataSetChanged()
            // A config that arrives while the tab is not resumed waits, and onResume starts the
            // load.
            if (isResumed) loadFirst()
        }
        // the new UI's filter chips and article rows while the remote config turns it on
        feedViewModel.newUiEnabled.observe(viewLifecycleOwner) { newUi ->
            filterAdapter.setNewUiEnabled(newUi)
            // The new adapter rebinds every row from items with the chosen article layout.
            list.adapter = ItemsAdapter(DefaultArticlesAdapter(if (newUi) DefaultArticlesAdapterNew() else DefaultArticlesAdapterOriginal()))
        }
        viewModel.items.observe(viewLifecycleOwner) {
            items.clear()
            items.addAll(it)
            list.adapter?.notifyDataSetChanged()
            // Stops the pull spinner whether the emission came from a refresh, a next page or the
            // cache.
            swipe.isRefreshing = false
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // The error view covers the list only when there is nothing else to show, so a failed
            // next page keeps the items already shown.
            error.visibility = if (it != null && items.isEmpty()) View.VISIBLE else View.GONE
            if (it != null) swipe.isRefreshing = false
        }
        error.visibility = View.GONE
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(filters)
            // Height 0 with weight 1 makes this frame fill the space below the filters; inside it,
            // the error view is drawn over the list.
            addView(FrameLayout(context).apply {
                addView(swipe)
                addView(error)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onResume() {
        super.onResume()
        // Tries to load when the tab becomes current; loadFirst skips if the config has not
        // arrived or the items are already there.
        loadFirst()
    }

    /** The tab's first items once its request is known, unless it has them already. */
    private fun loadFirst() {
        // A null items value means this view model has never received a list. Because the view
        // model outlives the view, a returning tab keeps its items without a reload.
        if (tabRequestData != null && viewModel.items.value == null) viewModel.loadFirst()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeRefreshLayout = null
    }

    /** Reloads the tab from its first page. */
    override fun refresh() {
        // Ignored until the config has given the tab its request.
        if (tabRequestData == null) return
        swipeRefreshLayout?.isRefreshing = true
        viewModel.load(true)
    }

    override fun setFeedScrollListener(feedScrollListener: FeedFragment.FeedScrollListener?) {
        this.feedScrollListener = feedScrollListener
    }

    /** A pull refreshes only while the app bar above the tabs is fully shown. */
    override fun notifyAppBarOffsetChanged() {
        // Also false when the parent is not a FeedFragment, because null is not 0, and that
        // disables pulling.
        swipeRefreshLayout?.isEnabled = (parentFragment as? FeedFragment)?.appBarOffset == 0
    }

    private class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class ItemsAdapter(
        private val articlesAdapter: ArticlesAdapter = DefaultArticlesAdapter()
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Every row that is not an article, CPS ads included, uses the ad layout.
         */
        override fun getItemViewType(position: Int) =
            if (items[position] is FeedListItem.Article) FeedListItem.VIEW_TYPE_ARTICLE else FeedListItem.VIEW_TYPE_AD

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == FeedListItem.VIEW_TYPE_ARTICLE) {
                articlesAdapter.onCreateViewHolder(parent, viewType)
            } else {
                ItemHolder(BzViewFeedAdBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // CpsAd matches the NativeAdHolder branch; any other row kind is left unbound.
            when (val item = items[position]) {
                is FeedListItem.NativeAdHolder -> {
                    val binding = BzViewFeedAdBinding.bind(holder.itemView)
                    NativeAdViewBinder.Builder(binding.nativeAdContainerView, binding.mediaView)
                        .titleTextView(binding.textTitle)
                        .descriptionTextView(binding.textDescription)
                        .iconImageView(binding.imageIcon)
                        .ctaView(binding.ctaView)
                        .build()
                        .bind(item.nativeAd)
                    // Links this ad's reward to the total-reward recompute in rewardListener.
                    item.nativeAd.addNativeAdEventListener(rewardListener)
                }
                is FeedListItem.Article ->
                    articlesAdapter.onBindViewHolder(holder as ArticlesAdapter.ArticleViewHolder, item.nativeArticle)
                else -> Unit
            }
        }

        override fun getItemCount() = items.size
    }
}
