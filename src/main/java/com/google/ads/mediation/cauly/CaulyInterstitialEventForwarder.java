/*
 * Relays Cauly interstitial callbacks to the mediation listener, logging each one. Loads succeed
 * only for charged ads or in test mode. Failures, closing and leaving the app are passed on, and
 * each listener call is skipped when the listener is null.
 */
package com.google.ads.mediation.cauly;

import com.talralin.util.ADXLogUtil;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.google.ads.mediation.AdErrorUtil;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class CaulyInterstitialEventForwarder implements CaulyInterstitialAdListener {
    private CustomEventInterstitialListener mInterstitialListener;
    private boolean mTestMode;

    private static final String DOMAIN = "com.google.ads.mediation.cauly";

    public CaulyInterstitialEventForwarder(CustomEventInterstitialListener interstitialListener, boolean testMode) {
        mInterstitialListener = interstitialListener;
        mTestMode = testMode;
    }

    @Override
    public void onReceiveInterstitialAd(com.fsn.cauly.CaulyInterstitialAd caulyInterstitialAd, boolean isChargeableAd) {
        // Same rule as the banner: uncharged ads fail with error 106 unless test mode is on. No ad
        // is stored here, since the requesting class already holds it.
        if (!isChargeableAd && !mTestMode) {
            ADXLogUtil.logEvent("Cauly", "Interstitial", "Failure, (This Ad is not charged.)");
            if(mInterstitialListener != null) {
                mInterstitialListener.onAdFailedToLoad(AdErrorUtil.createSDKError(106, "This Ad is not charged.", DOMAIN));
            }
        } else {
            ADXLogUtil.logEvent("Cauly", "Interstitial", "Success");
            if(mInterstitialListener != null) {
                mInterstitialListener.onAdLoaded();
            }
        }
    }

    @Override
    public void onFailedToReceiveInterstitialAd(com.fsn.cauly.CaulyInterstitialAd caulyInterstitialAd, int i, String s) {
        // Unlike the banner, the SDK code and message pass through unchanged instead of being
        // mapped to AdRequest codes; the log still tags 200 and -200 as no fill.
        ADXLogUtil.logEvent("Cauly", "Interstitial", "Failure, " + i + ((i == 200 || i == -200) ? " (NO FILL)" : ("(" + s + ")")));

        if (mInterstitialListener != null) {
            mInterstitialListener.onAdFailedToLoad(AdErrorUtil.createSDKError(i, s, DOMAIN));
        }
    }

    @Override
    public void onClosedInterstitialAd(com.fsn.cauly.CaulyInterstitialAd caulyInterstitialAd) {
        ADXLogUtil.logEvent("Cauly", "Interstitial", "Closed");
        if(mInterstitialListener != null) {
            mInterstitialListener.onAdClosed();
        }
    }

    @Override
    public void onLeaveInterstitialAd(com.fsn.cauly.CaulyInterstitialAd caulyInterstitialAd) {
        ADXLogUtil.logEvent("Cauly", "Interstitial", "Click");
        if(mInterstitialListener != null) {
            mInterstitialListener.onAdClicked();
            mInterstitialListener.onAdLeftApplication();
        }
    }

}
