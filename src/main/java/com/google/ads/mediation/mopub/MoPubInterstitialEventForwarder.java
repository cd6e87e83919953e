/*
 * Forwards MoPub interstitial lifecycle callbacks (loaded, failed, shown, clicked, dismissed) to a
 * CustomEventInterstitialListener. It logs each event through ADXLogUtil. Each forward is skipped
 * when the listener given to the constructor is null.
 */
package com.google.ads.mediation.mopub;

import com.talralin.util.ADXLogUtil;
import com.google.ads.mediation.AdErrorUtil;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.mopub.mobileads.MoPubErrorCode;

public class MoPubInterstitialEventForwarder implements com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener {
    private static final String DOMAIN = "com.google.ads.mediation.mopub";

    private CustomEventInterstitialListener mInterstitialListener;

    public MoPubInterstitialEventForwarder(final CustomEventInterstitialListener listener) {
        mInterstitialListener = listener;
    }


    @Override
    public void onInterstitialLoaded(final com.mopub.mobileads.MoPubInterstitial interstitial) {
        ADXLogUtil.logEvent("MoPub", "Interstitial", "Success");

        if (mInterstitialListener != null) {
            // Only a successful load reaches here, which is what lets the mediation layer call
            // showInterstitial afterward.
            mInterstitialListener.onAdLoaded();
        }
    }

    @Override
    public void onInterstitialFailed(final com.mopub.mobileads.MoPubInterstitial interstitial, final MoPubErrorCode errorCode) {
        ADXLogUtil.logEvent("MoPub", "Interstitial", "Failure, " + errorCode);

        if (mInterstitialListener != null) {
            // All MoPub error codes collapse into one "No fill." error with code 106. The specific
            // code is kept only in the log message.
            mInterstitialListener.onAdFailedToLoad(AdErrorUtil.createSDKError(106, "No fill.", DOMAIN));
        }
    }

    @Override
    public void onInterstitialShown(com.mopub.mobileads.MoPubInterstitial interstitial) {
        ADXLogUtil.logEvent("MoPub", "Interstitial", "Impression");

        if (mInterstitialListener != null) {
            // Opened is signalled when MoPub reports the ad shown, not when show is requested.
            mInterstitialListener.onAdOpened();
        }
    }

    @Override
    public void onInterstitialClicked(com.mopub.mobileads.MoPubInterstitial interstitial) {
        ADXLogUtil.logEvent("MoPub", "Interstitial", "Click");

        if (mInterstitialListener != null) {
            // A click reports clicked then left application. Opened is not repeated here because
            // it was already sent when the ad was shown.
            mInterstitialListener.onAdClicked();
            mInterstitialListener.onAdLeftApplication();
        }
    }

    @Override
    public void onInterstitialDismissed(com.mopub.mobileads.MoPubInterstitial interstitial) {
        ADXLogUtil.logEvent("MoPub", "Interstitial", "Closed");

        if (mInterstitialListener != null) {
            mInterstitialListener.onAdClosed();
        }
    }
}
