/*
 * A closed set of feed containers, with FullScreen as its single case.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.container

/** Where a feed opens: [FullScreen] is the feed's own full-screen activity (FeedFullscreenActivity). */
sealed class FeedContainerType {
    object FullScreen : FeedContainerType()
}
