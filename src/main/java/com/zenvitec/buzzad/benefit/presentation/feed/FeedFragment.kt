package com.zenvitec.buzzad.benefit.presentation.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzViewFeedAdBinding
import com.zenvitec.buzzad.benefit.presentation.feed.article.ArticlesAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.article.DefaultArticlesAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzViewFeedHeaderBinding
import com.zenvitec.buzzad.benefit.presentation.feed.error.DefaultFeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand
import com.zenvitec.buzzad.benefit.presentation.feed.filter.FilterAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.privacy.FeedPrivacyPolicyBanner
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.dagger.base.qualifier.AppId
import javax.inject.Inject

/**
 * The feed of a unit: the reward its ads still pay, the privacy policy banner while the user has
 * not consented, the filters of its first tab (a picked one
 * reloads the list with its category), its ads and articles, the next page at the list's end,
 * the error view when a load fails.
 */
class FeedFragment : Fragment() {
    interface FeedScrollListener {
        fun onScrolled(dy: Int)
    }

    @Inject
    lateinit var privacyPolicyManager: PrivacyPolicyManager

    @Inject
    @field:AppId
    lateinit var appId: String

    @Inject
    lateinit var optInAndShowPopCommand: OptInAndShowCommand

    @Inject
    lateinit var eventTracker: FeedEventTracker

    @Inject
    lateinit var feedViewModelFactory: FeedViewModelFactory

    @Inject
    lateinit var buzzRoulette: SdkFeedGame

    @Inject
    lateinit var getExternalProfileUseCase: GetExternalProfileUseCase

    @Inject
    lateinit var authManager: AuthManager

    private lateinit var feedConfig: FeedConfig
    private val items = mutableListOf<FeedListItem>()

    fun init(feedConfig: FeedConfig) {
        this.feedConfig = feedConfig
        arguments = Bundle().apply { putSerializable(FeedHandler.EXTRA_FEED_CONFIG, feedConfig) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        feedConfig = requireArguments().getSerializable(FeedHandler.EXTRA_FEED_CONFIG) as FeedConfig
        FeedHandler.feedComponent(feedConfig).inject(this)
        val viewModel = ViewModelProvider(this, feedViewModelFactory).get(FeedAdViewModel::class.java)
        val error = DefaultFeedErrorViewHolder().getErrorView(requireActivity())
        val header = BzViewFeedHeaderBinding.inflate(inflater, container, false)
        val feedViewModel = ViewModelProvider(this, feedViewModelFactory).get(FeedViewModel::class.java)
        feedViewModel.totalReward.observe(viewLifecycleOwner) {
            header.rewardText.text = getString(R.string.bz_feed_total_reward, it)
        }
        val list = RecyclerView(inflater.context).apply {
            id = R.id.feedList
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            adapter = ItemsAdapter()
            addItemDecoration(FeedDividerItemDecoration(feedConfig, linearLayoutManager))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (items.isNotEmpty() && !recyclerView.canScrollVertically(1)) viewModel.load(false)
                }
            })
        }
        val filterAdapter = FilterAdapter(inflater.context, FeedThemeManager.get(feedConfig.unitId))
        filterAdapter.setOnFilterChangedListener { filter ->
            viewModel.setRequestData(FeedRequestData(null, filter?.let { arrayOf(it.type) }, null, true))
            viewModel.load(true)
        }
        val filters = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = filterAdapter
        }
        feedViewModel.remoteConfig.observe(viewLifecycleOwner) {
            filterAdapter.setFilters(it.tabFilters.firstOrNull().orEmpty())
            filterAdapter.notifyDataSetChanged()
        }
        viewModel.items.observe(viewLifecycleOwner) {
            items.clear()
            items.addAll(it)
            list.adapter?.notifyDataSetChanged()
        }
        viewModel.error.observe(viewLifecycleOwner) {
            error.visibility = if (it != null && items.isEmpty()) View.VISIBLE else View.GONE
        }
        error.visibility = View.GONE
        viewModel.loadFirst()
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header.root)
            if (!privacyPolicyManager.isConsentGranted) addView(FeedPrivacyPolicyBanner(context))
            addView(filters)
            addView(FrameLayout(context).apply {
                addView(list)
                addView(error)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    private class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val articlesAdapter: ArticlesAdapter = DefaultArticlesAdapter()

        override fun getItemViewType(position: Int) =
            if (items[position] is FeedListItem.Article) FeedListItem.VIEW_TYPE_ARTICLE else FeedListItem.VIEW_TYPE_AD

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == FeedListItem.VIEW_TYPE_ARTICLE) {
                articlesAdapter.onCreateViewHolder(parent, viewType)
            } else {
                ItemHolder(BzViewFeedAdBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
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
                }
                is FeedListItem.Article ->
                    articlesAdapter.onBindViewHolder(holder as ArticlesAdapter.ArticleViewHolder, item.nativeArticle)
                else -> Unit
            }
        }

        override fun getItemCount() = items.size
    }
}
