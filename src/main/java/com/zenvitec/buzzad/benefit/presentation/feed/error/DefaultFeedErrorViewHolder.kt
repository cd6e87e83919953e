package com.zenvitec.buzzad.benefit.presentation.feed.error

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zenvitec.buzzad.benefit.presentation.feed.R

/**
 * Default implementation of the FeedErrorViewHolder.
 * This class provides the default view and content for error messages within a feed.
 * It uses resources defined in `R` for layouts and strings.
 */
open class DefaultFeedErrorViewHolder : FeedErrorViewHolder() {

    /**
     * Returns the view to be used as the error container.
     * This implementation inflates the `R.layout.bz_view_feed_error` layout.
     */
    override fun getErrorView(activity: Activity): View {
        // Inflated with no parent, so the caller attaches the returned view itself; layout params
        // from the XML root are not applied until then.
        val errorView: View = activity.layoutInflater.inflate(R.layout.bz_view_feed_error, null, false)

        val errorImageView: ImageView = errorView.findViewById<ImageView>(R.id.feedErrorImageView)
        val errorTitleView: TextView = errorView.findViewById<TextView>(R.id.feedErrorTitle)
        val errorDescriptionView: TextView = errorView.findViewById<TextView>(R.id.feedErrorDescription)

        // Content is taken from the open getters below, so subclasses can change image, title or
        // description without overriding this method.
        errorImageView.setImageResource(getDefaultErrorImageResourceId())
        errorTitleView.text = getDefaultErrorTitleText(activity)
        errorDescriptionView.text = getDefaultErrorDescriptionText(activity)

        return errorView
    }

    /**
     * Override to supply a different drawable; the value must be a valid drawable resource id.
     */
    open fun getDefaultErrorImageResourceId(): Int {
        return R.drawable.bz_ic_feed_empty_image
    }

    open fun getDefaultErrorTitleText(context: Context): String {
        return context.getString(R.string.bz_feed_error_view_title)
    }

    open fun getDefaultErrorDescriptionText(context: Context): String {
        return context.getString(R.string.bz_feed_error_view_description)
    }
}
