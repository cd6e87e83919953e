/*
 * Loads one banner ad through the Cauly SDK for the mediation framework. requestBannerAd reads the
 * app code and test flag from the JSON server parameter and builds native ad info. It then hands a
 * CaulyCustomAd to CaulyBannerEventForwarder, which builds the view and reports the outcome to the
 * listener. This class only starts the request and keeps the ad object.
 */
package com.google.ads.mediation.cauly;

import android.content.Context;
import android.os.Bundle;

import com.talralin.util.ADXLogUtil;
import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyCustomAd;
import com.fsn.cauly.CaulyNativeAdInfoBuilder;
import com.google.ads.mediation.AdErrorUtil;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import org.json.JSONObject;

public class CaulyBanner implements CustomEventBanner {
    private static final String DOMAIN = "com.google.ads.mediation.cauly";
    private static final String APP_CODE = "app_code";
    private static final String TEST_MODE = "test_mode";

    private CaulyCustomAd mCaulyCustomAd;
    /**
     * Set only after a successful parse and passed to the forwarder, which lets uncharged ads
     * through when it is true.
     */
    private Boolean mTestMode;

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter, AdSize size, MediationAdRequest mediationAdRequest, Bundle bundle) {
        ADXLogUtil.logEvent("Cauly", "Banner", "Load");

        String appCode;
        try {
            // A parameter that is not JSON or lacks app_code lands in the catch and fails the load
            // before the SDK is touched; test_mode defaults to false when absent.
            JSONObject jsonObject = new JSONObject(serverParameter);
            appCode = jsonObject.getString(APP_CODE);
            mTestMode = jsonObject.optBoolean(TEST_MODE, false);
        } catch (Exception e){
            listener.onAdFailedToLoad(AdErrorUtil.createSDKError(101, "Parameters are invalid.", DOMAIN));
            return;
        }

        CaulyAdInfo caulyAdInfo = new CaulyNativeAdInfoBuilder(appCode).build();

        mCaulyCustomAd = new CaulyCustomAd(context);
        // The forwarder gets this same ad object so it can read its ads list when data arrives.
        // Its listener and ad info are set before requestAdData starts the request.
        mCaulyCustomAd.setCustomAdListener(new CaulyBannerEventForwarder(listener, mCaulyCustomAd, appCode, mTestMode));
        mCaulyCustomAd.setAdInfo(caulyAdInfo);
        mCaulyCustomAd.requestAdData(4, 1);
    }

    @Override
    public void onDestroy() {
        // Only drops this class's reference; the forwarder still holds its own reference to the
        // ad.
        if(mCaulyCustomAd != null) {
            mCaulyCustomAd = null;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

}
