/*
 * Builds the feed screen in onCreateView and wires it to a FeedViewModel made by the injected
 * factory. The total reward fills a header, and the remote config's tab names drive a pager of
 * DefaultFeedTabFragment pages. The current page's scroll moves the pop button, and the app bar's
 * offset is pushed to the tabs. The config must arrive through init before the fragment is
 * attached, because onCreate reads it back from the arguments to inject.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzFragmentFeedBinding
import com.zenvitec.buzzad.benefit.presentation.feed.header.ProfileFeedHeaderViewAdapter
import com.zenvitec.buzzad.benefit.profile.util.BuzzUserProfileUtil
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzViewFeedHeaderBinding
import com.zenvitec.buzzad.benefit.presentation.feed.fab.DefaultOptInAndShowPopButtonHandler
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopButton
import com.zenvitec.buzzad.benefit.presentation.feed.privacy.FeedPrivacyPolicyBanner
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.tab.DefaultFeedTabFragment
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabFragment
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.dagger.base.qualifier.AppId
import javax.inject.Inject

/**
 * The feed of a unit (`bz_fragment_feed`): the reward its ads still pay in the first header, the
 * privacy policy banner while the user has not consented, a tab page ([DefaultFeedTabFragment]) per
 * tab of the feed's remote config, and the opt-in-pop button while this feed's pop is not on.
 */
class FeedFragment : Fragment() {
    /**
     * Receives each vertical scroll delta of the current tab page; the pager gives the same
     * listener to whichever page becomes primary.
     */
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

    /**
     * The field is lost on recreation; the arguments survive, which is why onCreate rereads the
     * config from them.
     */
    private lateinit var feedConfig: FeedConfig

    /** The app bar's offset (0 while it is fully shown), which the tabs read. */
    internal var appBarOffset = 0
        private set
    /**
     * The page's accumulated scroll, never below 0. For example, deltas of +120 then -200 give
     * 120, then 0 rather than -80.
     */
    private var scrollOffset = 0

    /**
     * Call this before the fragment is added. It replaces any existing arguments, and without the
     * argument onCreate throws.
     */
    fun init(feedConfig: FeedConfig) {
        this.feedConfig = feedConfig
        arguments = Bundle().apply { putSerializable(FeedHandler.EXTRA_FEED_CONFIG, feedConfig) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        feedConfig = requireArguments().getSerializable(FeedHandler.EXTRA_FEED_CONFIG) as FeedConfig
        FeedHandler.feedComponent(feedConfig).inject(this)
        // Config and injection come before super.onCreate because that call restores child tab
        // pages. onAttachFragment then reads feedConfig and feedViewModelFactory for them, and
        // both must already be set.
        super.onCreate(savedInstanceState)
    }

    /** The tab pages, new or restored with the screen, list this feed's items. */
    override fun onAttachFragment(childFragment: Fragment) {
        (childFragment as? FeedTabFragment)?.init(feedConfig, null, feedViewModelFactory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BzFragmentFeedBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it outlives view recreation while the
        // fragment stays.
        val feedViewModel = ViewModelProvider(this, feedViewModelFactory).get(FeedViewModel::class.java)
        // Inflated straight into the first header slot, so the reward header comes first and the
        // profile banner is added after it.
        val header = BzViewFeedHeaderBinding.inflate(inflater, binding.feedFirstHeaderLayout, true)
        feedViewModel.totalReward.observe(viewLifecycleOwner) {
            header.rewardText.text = getString(R.string.bz_feed_total_reward, it)
        }
        // the profile banner while the signed-in user lacks birth year or gender; the form's close reloads the tabs without it
        if (BuzzUserProfileUtil().needMoreInformation()) {
            val slot = binding.feedFirstHeaderLayout
            lateinit var banner: View
            // banner is lateinit so the refresher can remove it; a refresh before the assignment
            // below would throw.
            val profileHeader = ProfileFeedHeaderViewAdapter(feedConfig.unitId, object : ProfileFeedHeaderViewAdapter.FeedRefresher {
                override fun refresh() {
                    slot.removeView(banner)
                    // Only children that are FeedTabFragment are refreshed; other child fragments
                    // are skipped.
                    childFragmentManager.fragments.forEach { (it as? FeedTabFragment)?.refresh() }
                }
            })
            banner = profileHeader.onCreateView(inflater.context, slot)
            slot.addView(banner)
            profileHeader.onBindView(banner, 0)
        }
        // Consent is checked only while the view is built.
        if (!privacyPolicyManager.isConsentGranted) binding.feedNotificationLayout.addView(FeedPrivacyPolicyBanner(inflater.context))

        val scrollListener = object : FeedScrollListener {
            override fun onScrolled(dy: Int) {
                // The same listener serves every page, so the offset is one running total across
                // all of them.
                scrollOffset = maxOf(0, scrollOffset + dy)
                binding.optInAndShowPopButton.onScroll(scrollOffset)
            }
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page is resumed.
        val pages = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            var tabNames = emptyList<String>()
            override fun getCount() = tabNames.size
            override fun getPageTitle(position: Int) = tabNames[position]
            // A page gets only its index here. Its config and factory come from onAttachFragment,
            // which also covers pages the pager restores without calling getItem.
            override fun getItem(position: Int): Fragment = DefaultFeedTabFragment().apply {
                arguments = Bundle().apply { putInt(FeedTabFragment.TAB_INDEX, position) }
            }
            override fun setPrimaryItem(container: ViewGroup, position: Int, page: Any) {
                // Each page that becomes primary is handed the shared scroll listener.
                super.setPrimaryItem(container, position, page)
                (page as FeedTabFragment).setFeedScrollListener(scrollListener)
            }
        }
        binding.feedViewPager.adapter = pages
        binding.feedTabLayout.setupWithViewPager(binding.feedViewPager)
        feedViewModel.remoteConfig.observe(viewLifecycleOwner) {
            // An empty tab list becomes one unnamed tab, so the pager always has a page. For
            // example, [] gives one page with the tab bar hidden, and ["A", "B"] gives two pages
            // with the tab bar shown.
            pages.tabNames = it.tabNames.ifEmpty { listOf("") }
            pages.notifyDataSetChanged()
            binding.feedTabLayout.visibility = if (pages.count > 1) View.VISIBLE else View.GONE
        }
        // The offset is 0 while the bar is fully expanded and turns negative as it collapses. It
        // is stored before the tabs are notified, so they read the new value.
        binding.feedAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            appBarOffset = offset
            childFragmentManager.fragments.forEach { (it as? FeedTabFragment)?.notifyAppBarOffsetChanged() }
        })
        showOptInAndShowPopButton(binding.optInAndShowPopButton)
        return binding.root
    }

    /** The button that turns on the pop of this feed, while that pop is configured and not on. */
    private fun showOptInAndShowPopButton(button: OptInAndShowPopButton) {
        val popConfig = BuzzAdBenefitBase.getInstance().config.getUnitConfig(PopConfig::class.java)
        // Returns early, leaving the button as the layout set it, unless the pop's config names
        // this feed's unit and the pop service is not running. A missing PopConfig or pop
        // feedConfig yields null, which never equals the unit id.
        if (popConfig?.feedConfig?.unitId != feedConfig.unitId || BuzzAdPop.isPopControlServiceRunning(requireContext())) return
        // The handler gets the unit id and the injected command, then supplies both the button's
        // text and its click action.
        val handler = DefaultOptInAndShowPopButtonHandler().apply { init(feedConfig.unitId, optInAndShowPopCommand) }
        button.text = handler.getOptInAndShowPopButtonText(requireContext())
        button.setOnClickListener { handler.onOptInAndShowPopButtonClick(it) }
        button.visibility = View.VISIBLE
    }
}
