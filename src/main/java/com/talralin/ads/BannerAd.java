/*
 * Tries the slot's networks strictly in list order, one at a time: loadAdNetwork(index) creates an
 * adapter, and its error callback or a missing adapter class moves on to index + 1 until one loads
 * or the list runs out. mBannerCustomEvent holds the adapter of the current attempt, and callbacks
 * from any other adapter are dropped. loadAd and destroy both release that adapter first, so
 * either call restarts or ends the chain.
 */
package com.talralin.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talralin.ads.common.AdConstants;
import com.talralin.ads.common.BCustomEventListener;
import com.talralin.ads.common.BannerCustomEvent;
import com.talralin.ads.common.MediationData;
import com.talralin.ads.common.MediationSettings;
import com.talralin.ads.mediation.util.ReportUtil;
import com.talralin.ads.nativeads.util.ReflectionUtil;
import com.talralin.util.ADXLogUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A banner view for layouts. loadAd() asks the mediation for the slot's networks, creates each
 * network's adapter by class name in turn and shows the view of the first that loads; when none
 * loads, the listener hears onAdError(ERROR_NO_FILL).
 */
public class BannerAd extends FrameLayout {

    private static final String TAG = "BannerAd";

    /** The slot whose networks a banner of the layouts tries. */
    public static final String BANNER_SLOT_ID = "banner";
    /**
     * Passed to onAdError when every network was tried without a fill, including when the slot
     * lists none.
     */
    public static final int ERROR_NO_FILL = 204;

    public interface BannerListener {
        void onAdLoaded();
        void onAdError(int errorCode);
        void onAdClicked();
    }

    private BannerListener mBannerListener;
    /**
     * Starts empty so the list is never null; loadAd replaces it with the slot's networks.
     */
    private ArrayList<MediationData> mMediationData = new ArrayList<>();
    private BannerCustomEvent mBannerCustomEvent;

    public BannerAd(Context context) {
        super(context);
    }

    public BannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerListener(BannerListener listener) {
        mBannerListener = listener;
    }

    public void loadAd() {
        // Releasing the previous adapter first also makes its late callbacks fail the
        // current-attempt check.
        destroyCustomEvent();
        mMediationData = MediationSettings.forSlot(getContext(), BANNER_SLOT_ID).getMediationData();
        loadAdNetwork(0);
    }

    private void loadAdNetwork(final int index) {
        if (index >= mMediationData.size()) {
            if (mBannerListener != null) mBannerListener.onAdError(ERROR_NO_FILL);
            return;
        }
        final MediationData mediationData = mMediationData.get(index);
        final BannerCustomEvent customEvent;
        try {
            // Any failure to create or cast the adapter, such as an unknown class name, skips
            // straight to the next network without an attempt metric.
            customEvent = (BannerCustomEvent) ReflectionUtil.create(mediationData.getCustomEventName());
        } catch (Exception e) {
            ADXLogUtil.d(TAG, "Not found Adapter : " + mediationData.getCustomEventName());
            loadAdNetwork(index + 1);
            return;
        }
        // Set before loadAd starts, so a callback that fires at once already passes the check
        // below.
        mBannerCustomEvent = customEvent;
        ReportUtil.sendMetric(mediationData, "banner", "attempt");
        customEvent.setBannerAdSize(AdConstants.BANNER_AD_SIZE.BANNER_320x50);
        // Example: networks A, B, C where A's class is missing, B errors and C loads send attempt
        // and nofill for B, then attempt and fill for C, and the listener hears onAdLoaded once.
        customEvent.loadAd(getContext(), toServerExtras(mediationData),
                new BCustomEventListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mBannerCustomEvent != customEvent) return;
                        ReportUtil.sendMetric(mediationData, "banner", "fill");
                        View adView = customEvent.getAdView();
                        removeAllViews();
                        // addView throws if the view still has a parent, so an adapter view still
                        // attached elsewhere is detached first.
                        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                        addView(adView);
                        customEvent.impression();
                        if (mBannerListener != null) mBannerListener.onAdLoaded();
                    }

                    @Override
                    public void onAdError() {
                        if (mBannerCustomEvent != customEvent) return;
                        ReportUtil.sendMetric(mediationData, "banner", "nofill");
                        // The failed adapter is destroyed before the next one is created, so at
                        // most one adapter is current.
                        destroyCustomEvent();
                        loadAdNetwork(index + 1);
                    }

                    @Override
                    public void onAdClicked() {
                        // Clicks and impressions are reported without the current-attempt check.
                        ReportUtil.sendMetric(mediationData, "banner", "click");
                        if (mBannerListener != null) mBannerListener.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        ReportUtil.sendMetric(mediationData, "banner", "impression");
                    }
                });
    }

    /** The network's params JSON as the adapter's server extras; bad JSON gives none. */
    private static Map<String, String> toServerExtras(MediationData mediationData) {
        Map<String, String> extras = new HashMap<>();
        try {
            JSONObject params = new JSONObject(mediationData.getCustomEventParams());
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extras.put(key, params.getString(key));
            }
        } catch (Exception ignored) {
        }
        return extras;
    }

    private void destroyCustomEvent() {
        if (mBannerCustomEvent != null) {
            mBannerCustomEvent.destroy();
            mBannerCustomEvent = null;
        }
    }

    public void destroy() {
        // Clearing the listener first means nothing is reported after destroy; clearing the
        // adapter makes any pending callbacks fail the check.
        mBannerListener = null;
        destroyCustomEvent();
        removeAllViews();
    }
}
