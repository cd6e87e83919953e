/*
 * Supplies the rows of a native-ad feed: onCreateViewHolder inflates each row as a NativeAdView,
 * and onBindViewHolder passes that view and its ad to ZenviTecHelper.viewBind. The cast at bind
 * time holds only because every holder comes from onCreateViewHolder.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecHelper
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView

class FeedCustomAdsAdapter : AdsAdapter<AdsAdapter.NativeAdViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdsAdapter.NativeAdViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing false attaches nothing: parent only supplies layout params. The cast throws if
        // the layout's root is not a NativeAdView.
        val nativeAdView = inflater.inflate(R.layout.avtcb_ly_list_row_ad_native_layout, parent, false) as NativeAdView
        return AdsAdapter.NativeAdViewHolder(nativeAdView)
    }

    override fun onBindViewHolder(nativeAdViewHolder: AdsAdapter.NativeAdViewHolder?, nativeAd: NativeAd?) {
        super.onBindViewHolder(nativeAdViewHolder, nativeAd)
        // A null holder or ad gets only the superclass binding.
        if (nativeAd != null && nativeAdViewHolder != null) {
            val context = nativeAdViewHolder.itemView.context
            val nativeAdView = nativeAdViewHolder.itemView as NativeAdView
            ZenviTecHelper.viewBind(context, nativeAdView, nativeAd, null)
        }
    }

}
