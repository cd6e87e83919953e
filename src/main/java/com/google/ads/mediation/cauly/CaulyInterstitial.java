/*
 * Loads and shows a Cauly interstitial for the mediation framework. requestInterstitialAd parses
 * the JSON server parameter and starts the SDK request with CaulyInterstitialEventForwarder as its
 * listener, which reports load results. It keeps both the ad and the listener. showInterstitial
 * needs that earlier request, and onDestroy cancels the ad and clears it.
 */
package com.google.ads.mediation.cauly;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.talralin.util.ADXLogUtil;
import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import org.json.JSONObject;

public class CaulyInterstitial implements CustomEventInterstitial {
    private static final String DOMAIN = "com.google.ads.mediation.cauly";
    private static final String APP_CODE = "app_code";
    private static final String TEST_MODE = "test_mode";

    private CaulyInterstitialAd mCaulyInterstitialAd;
    /**
     * Kept so showInterstitial can report the opening. It is set before parsing, so it exists even
     * when parsing fails.
     */
    private CustomEventInterstitialListener mListener;
    private Boolean mTestMode;

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle bundle) {
        ADXLogUtil.logEvent("Cauly", "Interstitial", "Load");
        mListener = listener;

        String appCode;
        try {
            JSONObject jsonObject = new JSONObject(serverParameter);
            appCode = jsonObject.getString(APP_CODE);
            // A bad parameter or a missing app_code fails the load with the plain code 1, not an
            // SDK error object.
            mTestMode = jsonObject.optBoolean(TEST_MODE, false);
        } catch (Exception e){
            listener.onAdFailedToLoad(1);
            return;
        }

        CaulyAdInfo caulyAdInfo = new CaulyAdInfoBuilder(appCode).build();

        mCaulyInterstitialAd = new CaulyInterstitialAd();
        mCaulyInterstitialAd.setAdInfo(caulyAdInfo);
        mCaulyInterstitialAd.setInterstialAdListener(new CaulyInterstitialEventForwarder(listener, mTestMode));
        // The context must be an Activity, since it is cast without a check and any other context
        // throws here.
        mCaulyInterstitialAd.requestInterstitialAd((Activity) context);
    }

    @Override
    public void showInterstitial() {
        if(mCaulyInterstitialAd != null) {
            // Cauly reports no opening of its own, so the shown ad is reported opened here. If
            // nothing was requested, or the ad cannot show yet, this call does nothing and fires
            // no callback: the custom-event listener has none for a failed show.
            if (mCaulyInterstitialAd.canShow()) {
                mCaulyInterstitialAd.show();
                mListener.onAdOpened();
            }
        }
    }

    @Override
    public void onDestroy() {
        if(mCaulyInterstitialAd != null) {
            // Cancels before clearing; once the ad is cleared, showInterstitial does nothing.
            mCaulyInterstitialAd.cancel();
            mCaulyInterstitialAd = null;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

}
