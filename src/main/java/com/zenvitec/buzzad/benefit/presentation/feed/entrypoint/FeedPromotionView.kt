/*
 * Opens the feed screen on tap, using the config of the injected view model.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import javax.inject.Inject

/**
 * A host view that opens its feed when tapped; the feed component injects its [viewModel].
 */
class FeedPromotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    @Inject
    lateinit var viewModel: FeedPromotionViewModel

    init {
        // A tap does nothing until injection has set viewModel, so it never reads the unset
        // lateinit property.
        setOnClickListener {
            if (::viewModel.isInitialized) FeedHandler(viewModel.config, false).startFeedActivity(context)
        }
    }
}
