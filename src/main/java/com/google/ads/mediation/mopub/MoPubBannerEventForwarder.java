/*
 * Translates MoPubView banner callbacks into CustomEventBannerListener calls. It logs load,
 * failure and click events as it goes. Each callback checks the stored listener for null, so a
 * forwarder built with null only logs.
 */
package com.google.ads.mediation.mopub;

import com.talralin.util.ADXLogUtil;
import com.google.ads.mediation.AdErrorUtil;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubBannerEventForwarder implements MoPubView.BannerAdListener {

    private static final String DOMAIN = "com.google.ads.mediation.mopub";

    private CustomEventBannerListener mBannerListener;

    public MoPubBannerEventForwarder(final CustomEventBannerListener listener) {
        mBannerListener = listener;
    }


    @Override
    public void onBannerLoaded(final MoPubView banner) {
        ADXLogUtil.logEvent("MoPub", "Banner", "Success");

        if (mBannerListener != null) {
            // The loaded MoPubView itself is handed to the mediation layer as the banner view to
            // display.
            mBannerListener.onAdLoaded(banner);
        }
    }

    @Override
    public void onBannerFailed(final MoPubView banner, final MoPubErrorCode errorCode) {
        ADXLogUtil.logEvent("MoPub", "Banner", "Failure, " + errorCode);

        if (mBannerListener != null) {
            // Every MoPub error code is reported as the same "No fill." error with code 106. The
            // actual code appears only in the log line.
            mBannerListener.onAdFailedToLoad(AdErrorUtil.createSDKError(106, "No fill.", DOMAIN));
        }
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        ADXLogUtil.logEvent("MoPub", "Banner", "Click");

        if (mBannerListener != null) {
            // One MoPub click becomes three mediation events, in order: clicked, opened, left
            // application.
            mBannerListener.onAdClicked();
            mBannerListener.onAdOpened();
            mBannerListener.onAdLeftApplication();
        }
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
        if (mBannerListener != null) {
            // Expand and collapse map to opened and closed without any logging.
            mBannerListener.onAdOpened();
        }
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
        if (mBannerListener != null) {
            mBannerListener.onAdClosed();
        }
    }
}
