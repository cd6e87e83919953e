/*
 * Fills the bottom sheet. It reads the FeedConfig from its arguments, injects its fields from the
 * unit's feed component and inflates its layout. Only on first creation does it place a
 * FeedFragment, initialised with the same config, in R.id.feedFragmentContainer.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzFragmentFeedBottomSheetFeedBinding
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory
import javax.inject.Inject

/**
 * The bottom sheet's content: the unit's [FeedFragment] under the sheet's toolbar.
 */
class FeedBottomSheetFeedFragment : Fragment() {
    @Inject
    lateinit var feedViewModelFactory: FeedViewModelFactory

    @Inject
    lateinit var feedEventTracker: FeedEventTracker

    @Inject
    internal lateinit var toolbarMenuFactory: FeedToolbarMenuFactory

    @Inject
    lateinit var buzzRoulette: SdkFeedGame

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // These arguments are the dialog's own bundle, passed on as is, so EXTRA_FEED_CONFIG must
        // be present or requireArguments and the cast throw.
        val feedConfig = requireArguments().getSerializable(FeedHandler.EXTRA_FEED_CONFIG) as FeedConfig
        FeedHandler.feedComponent(feedConfig).inject(this)
        val binding = BzFragmentFeedBottomSheetFeedBinding.inflate(inflater, container, false)
        if (savedInstanceState == null) {
            // init writes the config into the FeedFragment's arguments, so a restored FeedFragment
            // can read it back in onCreate.
            childFragmentManager.beginTransaction()
                .replace(R.id.feedFragmentContainer, FeedFragment().apply { init(feedConfig) })
                .commit()
        }
        return binding.root
    }
}
