/*
 * Contract for the base-reward notice: create its view for a parent, then bind the reward amount
 * into that view.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.reward

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Builds and fills the feed's notification of the base reward (the points the feed pays by
 * itself).
 */
interface BaseRewardNotificationAdapter {
    fun onCreateView(context: Context, parent: ViewGroup): View
    fun onBindView(view: View, reward: Int)
}
