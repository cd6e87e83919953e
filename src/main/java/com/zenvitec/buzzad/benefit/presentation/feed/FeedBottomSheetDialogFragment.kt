/*
 * A Material bottom-sheet dialog that reads the FeedConfig from its arguments and injects itself
 * from that unit's feed component. On first creation it puts FeedBottomSheetFeedFragment into
 * R.id.container, passing the same argument bundle. Build it through newInstance, because
 * onCreateView requires the EXTRA_FEED_CONFIG argument and the cast throws without it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.BzFragmentFeedBottomSheetDialogBinding

/**
 * The bottom sheet that holds [FeedBottomSheetFeedFragment]; closing it ends its activity.
 */
class FeedBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val feedConfig = requireArguments().getSerializable(FeedHandler.EXTRA_FEED_CONFIG) as FeedConfig
        FeedHandler.feedComponent(feedConfig).inject(this)
        val binding = BzFragmentFeedBottomSheetDialogBinding.inflate(inflater, container, false)
        // On recreation the child fragment manager restores the inner fragment; replacing it again
        // would discard that restored state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, FeedBottomSheetFeedFragment().apply { arguments = requireArguments() })
                .commit()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissing the sheet also finishes the host activity, which sets no content of its own
        // and would otherwise stay behind as a bare screen.
        activity?.finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(feedConfig: FeedConfig) = FeedBottomSheetDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(FeedHandler.EXTRA_FEED_CONFIG, feedConfig) }
        }
    }
}
