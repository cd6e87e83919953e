/*
 * A base for the feed's ad-row adapters. Subclasses create holders in onCreateViewHolder. The
 * NativeAdViewHolder constructor takes only a NativeAdView, which is what makes the cast in
 * onBindViewHolder hold. The adapter does not extend RecyclerView.Adapter.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

/**
 * Builds and fills the feed's ad rows; a publisher gives its own subclass in
 * {@code FeedConfig.Builder.adsAdapterClass} to draw the ads in its own rows.
 */
public abstract class AdsAdapter<T extends AdsAdapter.NativeAdViewHolder> {

    public abstract T onCreateViewHolder(ViewGroup parent, int viewType);

    /** Puts the ad on the row's NativeAdView; a subclass binds the ad's content after this. */
    public void onBindViewHolder(@Nullable T holder, @Nullable NativeAd nativeAd) {
        // A null holder is skipped, while a null ad is still passed to setNativeAd.
        if (holder != null) {
            ((NativeAdView) holder.itemView).setNativeAd(nativeAd);
        }
    }

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdViewHolder(NativeAdView itemView) {
            super(itemView);
        }
    }
}
