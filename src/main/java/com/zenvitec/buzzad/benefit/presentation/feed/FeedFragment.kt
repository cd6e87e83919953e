package com.zenvitec.buzzad.benefit.presentation.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzViewFeedAdBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzViewFeedArticleBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzViewFeedErrorBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.dagger.base.qualifier.AppId
import javax.inject.Inject

/**
 * The feed of a unit: its ads and articles, the next page at the list's end, the error view when
 * a load fails.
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
        val error = BzViewFeedErrorBinding.inflate(inflater, container, false)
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
        viewModel.items.observe(viewLifecycleOwner) {
            items.clear()
            items.addAll(it)
            list.adapter?.notifyDataSetChanged()
        }
        viewModel.error.observe(viewLifecycleOwner) {
            error.root.visibility = if (it != null && items.isEmpty()) View.VISIBLE else View.GONE
        }
        error.root.visibility = View.GONE
        viewModel.loadFirst()
        return FrameLayout(inflater.context).apply {
            addView(list)
            addView(error.root)
        }
    }

    private class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class ItemsAdapter : RecyclerView.Adapter<ItemHolder>() {
        override fun getItemViewType(position: Int) =
            if (items[position] is FeedListItem.Article) FeedListItem.VIEW_TYPE_ARTICLE else FeedListItem.VIEW_TYPE_AD

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ItemHolder(if (viewType == FeedListItem.VIEW_TYPE_ARTICLE) {
                BzViewFeedArticleBinding.inflate(inflater, parent, false).root
            } else {
                BzViewFeedAdBinding.inflate(inflater, parent, false).root
            })
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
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
                is FeedListItem.Article -> {
                    val binding = BzViewFeedArticleBinding.bind(holder.itemView)
                    binding.root.setNativeArticle(item.nativeArticle)
                    binding.root.setClickableViews(listOf<View>(binding.root))
                    binding.textTitle.text = item.nativeArticle.article.title
                    binding.textChannel.text = item.nativeArticle.article.channel?.name
                }
                else -> Unit
            }
        }

        override fun getItemCount() = items.size
    }
}
