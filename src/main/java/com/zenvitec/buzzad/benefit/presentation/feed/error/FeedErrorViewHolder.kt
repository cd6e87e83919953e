/*
 * Base for the error view factory; DefaultFeedTabFragment stacks its view over the list and
 * toggles its visibility.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.error

import android.app.Activity
import android.view.View

/**
 * Makes the view the feed shows in place of its list when a load fails.
 */
abstract class FeedErrorViewHolder {
    abstract fun getErrorView(activity: Activity): View
}
