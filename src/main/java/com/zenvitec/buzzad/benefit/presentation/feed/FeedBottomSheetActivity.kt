/*
 * Reads the FeedConfig from the intent and injects itself from that unit's feed component. It
 * shows the bottom-sheet dialog only on first creation, because after recreation the fragment
 * manager restores the existing dialog. A missing config extra makes the non-null cast throw.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The feed in a bottom sheet over the host: shows [FeedBottomSheetDialogFragment].
 */
class FeedBottomSheetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val feedConfig = intent.getSerializableExtra(FeedHandler.EXTRA_FEED_CONFIG) as FeedConfig
        FeedHandler.feedComponent(feedConfig).inject(this)
        if (savedInstanceState == null) {
            FeedBottomSheetDialogFragment.newInstance(feedConfig).show(supportFragmentManager, TAG)
        }
    }

    companion object {
        private const val TAG = "FeedBottomSheetDialogFragment"
    }
}
