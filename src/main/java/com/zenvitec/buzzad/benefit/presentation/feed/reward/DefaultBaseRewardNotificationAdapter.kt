/*
 * Provides the default reward notification: onCreateView inflates the notification layout, and
 * onBindView writes the reward amount into its title through a caption format string. The class is
 * open, so subclasses can override either step.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.reward

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.feed.R
import java.util.Locale

internal open class DefaultBaseRewardNotificationAdapter(
) : BaseRewardNotificationAdapter {

    override fun onBindView(view: View, reward: Int) {
        val text = view.findViewById<TextView>(R.id.notificationTitle)
        // Locale.ROOT keeps number formatting the same on every device locale, so a reward of 500
        // is inserted into the caption's placeholder as plain 500.
        text.text = String.format(
            Locale.ROOT,
            view.context.getString(R.string.bz_feed_base_reward_banner_notification_caption),
            reward)
    }

    override fun onCreateView(context: Context, parent: ViewGroup): View {
        // attachToRoot is false, so the caller decides when to add the view, while parent still
        // supplies the layout params.
        return LayoutInflater.from(context).inflate(
            R.layout.bz_view_feed_notification, parent,
            false)
    }
}
