/*
 * Keeps loaded ads in a TreeMap keyed by list position, so adAt, getItemCount and originalPosition
 * can walk them in ascending order. These three must apply the same placement rule, or positions
 * and counts drift apart. loadAds asks the factory for one ad per free position and records
 * in-flight loaders in mLoaders. Each arriving ad, and any change the app's adapter reports,
 * triggers a full refresh, because shifted positions would make fine-grained notifications point
 * at the wrong rows.
 */
package com.talralin.ads.nativeads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talralin.ads.nativeads.position.NativeAdPosition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wraps the app's list adapter and puts a native ad at each fixed position. An ad is placed once
 * the items before it are there; the app's rows keep their own view types and binding, at their
 * positions shifted by the ads before them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdxRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Negative so it stays apart from the app's view types; an app view type equal to it would be
    // given an ad container.
    static final int AD_VIEW_TYPE = -0xAD;

    private final Activity mActivity;
    private final RecyclerView.Adapter mOriginalAdapter;
    private final List<Integer> mFixedPositions;
    private final TreeMap<Integer, NativeAd> mAds = new TreeMap<>();
    private final Map<Integer, AdxNativeAd> mLoaders = new HashMap<>();
    private boolean mDestroyed;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    AdxRecyclerAdapter(Activity activity, RecyclerView.Adapter originalAdapter, String adUnitId,
                       NativeAdPosition.ClientPosition positions) {
        mActivity = activity;
        mOriginalAdapter = originalAdapter;
        // These are list positions that count the ads, not positions in the app's data.
        mFixedPositions = positions.getFixedPositions();
        mOriginalAdapter.registerAdapterDataObserver(mObserver);
    }

    /** Loads an ad for each fixed position that has none yet. */
    public void loadAds(String adUnitId) {
        if (mDestroyed) {
            return;
        }
        for (final Integer position : mFixedPositions) {
            // Skips a position that already has an ad or a load in flight, so repeated calls only
            // fill the gaps.
            if (mAds.containsKey(position) || mLoaders.containsKey(position)) {
                continue;
            }
            AdxNativeAd loader = AdxNativeAdFactory.loadAd(mActivity, adUnitId, new AdxNativeAd.NativeNetworkListener() {
                @Override
                public void onNativeLoad(NativeAd nativeAd) {
                    mLoaders.remove(position);
                    if (mDestroyed) {
                        nativeAd.destroy();
                        return;
                    }
                    mAds.put(position, nativeAd);
                    notifyDataSetChanged();
                }

                @Override
                public void onNativeFail() {
                    mLoaders.remove(position);
                }
            });
            // Null means the ad was handed over, or the load failed, before the call returned, and
            // the callback has already run.
            if (loader != null) {
                mLoaders.put(position, loader);
            }
        }
    }

    /** The ad at this list position, or null for an app row. */
    private NativeAd adAt(int position) {
        int count = mOriginalAdapter.getItemCount();
        int placed = 0;
        for (Map.Entry<Integer, NativeAd> ad : mAds.entrySet()) {
            // An ad is placed only while its position is within the app's items plus the ads
            // already placed. With 3 items and ads at 0, 2 and 10: 0 passes (0 ≤ 3), 2 passes (2 ≤
            // 4), and 10 ends the walk (10 > 5). An empty app list shows no ads.
            if (count == 0 || ad.getKey() > count + placed) {
                break;
            }
            if (ad.getKey() == position) {
                return ad.getValue();
            }
            placed++;
        }
        return null;
    }

    private int originalPosition(int position) {
        int shift = 0;
        for (Integer adPosition : mAds.keySet()) {
            // Counts every kept ad before this position. Unplaced ads lie beyond the list end, so
            // they never count for a valid position. With ads at 0 and 2, list position 3 maps to
            // app position 1.
            if (adPosition < position) shift++;
        }
        return position - shift;
    }

    @Override
    public int getItemCount() {
        int count = mOriginalAdapter.getItemCount();
        int placed = 0;
        for (Integer adPosition : mAds.keySet()) {
            // The same walk as adAt, so in the 3-item example this gives 3 + 2 = 5 rows.
            if (count == 0 || adPosition > count + placed) {
                break;
            }
            placed++;
        }
        return count + placed;
    }

    @Override
    public int getItemViewType(int position) {
        return adAt(position) != null ? AD_VIEW_TYPE : mOriginalAdapter.getItemViewType(originalPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_VIEW_TYPE) {
            FrameLayout container = new FrameLayout(parent.getContext());
            // Full width, with the height taken from the ad layout; the container is reused for
            // whichever ad the row is bound to.
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(container) { };
        }
        return mOriginalAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NativeAd ad = adAt(position);
        if (ad == null) {
            mOriginalAdapter.onBindViewHolder(holder, originalPosition(position));
            return;
        }
        FrameLayout container = (FrameLayout) holder.itemView;
        // A recycled container may still hold another ad's view, so it is emptied and a new view
        // is built on every bind. The impression is still counted only once per ad.
        container.removeAllViews();
        View adView = ad.createAdView(mActivity, container);
        ad.renderAdView(adView);
        container.addView(adView);
    }

    public void destroy() {
        // The guard keeps a second call from unregistering the observer again, which RecyclerView
        // would reject with an IllegalStateException.
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        mOriginalAdapter.unregisterAdapterDataObserver(mObserver);
        for (AdxNativeAd loader : mLoaders.values()) {
            loader.destroy();
        }
        mLoaders.clear();
        for (NativeAd ad : mAds.values()) {
            ad.destroy();
        }
        mAds.clear();
    }
}
