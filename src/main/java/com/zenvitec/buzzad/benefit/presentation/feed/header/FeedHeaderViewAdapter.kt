/*
 * Contract for the feed's header view: create it once, bind it with the total reward, and release
 * it in onDestroyView.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.header

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * A view the feed shows above its list: created once, bound with the feed's total reward.
 */
interface FeedHeaderViewAdapter {
    fun onCreateView(context: Context, parent: ViewGroup?): View

    fun onBindView(view: View, totalRewardAmount: Int)

    fun onDestroyView()
}
