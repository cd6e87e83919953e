/*
 * Pairs the adapter's content with the unit's renderer and its mediation entry, and the
 * constructor routes the content's taps to a click metric. Each view is made by createAdView and
 * then filled by renderAdView, and the pair can be repeated for new views.
 */
package com.talralin.ads.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talralin.ads.common.MediationData;
import com.talralin.ads.mediation.util.ReportUtil;
import com.talralin.ads.nativeads.renderer.AdxAdRenderer;

/**
 * A native ad that a waterfall delivered, with the renderer that shows it. Its first rendering
 * is its impression; taps are reported as clicks.
 */
public class NativeAd {

    private final String mAdUnitId;
    private final BaseNativeAd mBaseNativeAd;
    private final AdxAdRenderer mAdRenderer;
    private final MediationData mMediationData;
    private boolean mImpressionSent;
    private boolean mDestroyed;

    public NativeAd(Context context, String adUnitId, BaseNativeAd baseNativeAd,
                    AdxAdRenderer adRenderer, final MediationData mediationData) {
        mAdUnitId = adUnitId;
        mBaseNativeAd = baseNativeAd;
        mAdRenderer = adRenderer;
        mMediationData = mediationData;
        mBaseNativeAd.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportUtil.sendMetric(mediationData, "native", "click");
            }
        });
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return mAdRenderer.createAdView(context, parent);
    }

    public void renderAdView(View view) {
        mAdRenderer.renderAdView(view, mBaseNativeAd);
        mBaseNativeAd.prepare(view);
        // Only the first rendering reports, so rows rebound in a list do not count again.
        if (!mImpressionSent) {
            mImpressionSent = true;
            ReportUtil.sendMetric(mMediationData, "native", "impression");
        }
    }

    /**
     * A second destroy is a no-op. After destroy, taps on shown views open the url but send no
     * click metric.
     */
    public void destroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        mBaseNativeAd.destroy();
    }
}
