/*
 * Wraps a Cauly interstitial for the mediation layer. loadAd needs an Activity context and a
 * non-empty "app_code", then requestAd makes a new SDK interstitial, maps its callbacks onto the
 * listener and requests an ad with the Activity. show displays the ad only when the SDK reports
 * canShow, and destroy detaches the SDK listener.
 */
package com.talralin.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talralin.ads.common.ICustomEventListener;
import com.talralin.ads.common.IntersCustomEvent;
import com.talralin.util.ADXLogUtil;
import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.fsn.cauly.CaulyNativeAdInfoBuilder;

import java.util.Map;

public class CaulyInterstitialAd extends IntersCustomEvent {

    private static final String TAG = CaulyInterstitialAd.class.getSimpleName();

    private ICustomEventListener mCustomEventListener;
    /**
     * Replaced on every requestAd, so show always works on the most recent request.
     */
    private com.fsn.cauly.CaulyInterstitialAd mInterstitial;

    /**
     * Kept because the SDK request needs an Activity, not just a Context.
     */
    private Activity mActivity;
    private String mAdUnitId;
    private boolean mTestMode;

    public CaulyInterstitialAd() {

    }


    @Override
    public void loadAd(Context context, Map<String, String> serverExtras, ICustomEventListener listener) {
        ADXLogUtil.d(TAG, ":::loadAd:::" + serverExtras);

        mCustomEventListener = listener;

        final Context contextTemp = context;
        if (contextTemp == null) {
            Log.d(TAG, "Activity cannot be null.");
            if (mCustomEventListener != null) mCustomEventListener.onAdError();
            return;
        } else if (!(contextTemp instanceof Activity)) {
            Log.d(TAG, "An Activity Context is required.");
            if (mCustomEventListener != null) mCustomEventListener.onAdError();
            return;
        }
        mActivity = (Activity) contextTemp;

        // app code
        mAdUnitId = serverExtras.get("app_code");

        // test mode
        mTestMode = false;
        // Absent or not "true" (in any case) leaves test mode off, so non-chargeable ads are
        // refused.
        if (serverExtras.containsKey("test_mode")) {
            mTestMode = Boolean.parseBoolean(serverExtras.get("test_mode"));
        }

        if (TextUtils.isEmpty(mAdUnitId)) {
            Log.d(TAG, "The AdUnitId cannot be null.");
            if (mCustomEventListener != null) mCustomEventListener.onAdError();
            return;
        }

        requestAd();
    }

    private void requestAd() {

        ADXLogUtil.logAdapterEvent("Cauly", "InterstitialAd", "Load");

        CaulyAdInfo adInfo = new CaulyNativeAdInfoBuilder(mAdUnitId).build();
        // A new SDK object per load, so callbacks from an older request reach only its own
        // listener.
        mInterstitial = new com.fsn.cauly.CaulyInterstitialAd();
        mInterstitial.setAdInfo(adInfo);

        mInterstitial.setInterstialAdListener(new CaulyInterstitialAdListener() {
            @Override
            public void onReceiveInterstitialAd(com.fsn.cauly.CaulyInterstitialAd caulyInterstitialAd, boolean isChargeableAd) {
                // 정상적으로 수신하였을 경우
                // isChargableAd :: 과금광고 여부(CPC,CPM) 구분하여 과금에 따른 처리(Ex. 팝업광고를 비과금광고일 경우에는 노출하지 않고자 할 때)
                if(!isChargeableAd && !mTestMode) {
                    // Reached only for a non-chargeable ad outside test mode, which is reported as
                    // an error instead of loaded.
                    ADXLogUtil.logAdapterEvent("Cauly", "InterstitialAd", "Failure, (This Ad is not charged.)");
                    if (mCustomEventListener != null) mCustomEventListener.onAdError();
                    return;
                }


                ADXLogUtil.logAdapterEvent("Cauly", "InterstitialAd", "Success");
                // Unlike the banner, nothing guards against a second result; onAdLoaded only
                // signals that show can now be called.
                if (mCustomEventListener != null) mCustomEventListener.onAdLoaded();
            }

            @Override
            public void onFailedToReceiveInterstitialAd(com.fsn.cauly.CaulyInterstitialAd caulyInterstitialAd, int errorCode, String errorMsg) {
                // 전면광고 수신에 실패하였을 경우
                ADXLogUtil.logAdapterEvent("Cauly", "InterstitialAd",
                        "Failure, " + errorCode +
                                (((errorCode != 200) && (errorCode != -200)) ? "(" + errorMsg + ")" : " (NO FILL)"));
                // Codes 200 and -200 are logged as no fill, others with the SDK message in
                // parentheses.
                if (mCustomEventListener != null) mCustomEventListener.onAdError();
            }

            @Override
            public void onClosedInterstitialAd(com.fsn.cauly.CaulyInterstitialAd caulyInterstitialAd) {
                ADXLogUtil.logAdapterEvent("Cauly", "InterstitialAd", "Closed");
                if (mCustomEventListener != null) mCustomEventListener.onAdClosed();
            }

            @Override
            public void onLeaveInterstitialAd(com.fsn.cauly.CaulyInterstitialAd caulyInterstitialAd) {
                ADXLogUtil.logAdapterEvent("Cauly", "InterstitialAd", "Click");
                // Leaving the app from the interstitial is treated as the click event.
                if (mCustomEventListener != null) mCustomEventListener.onAdClicked();
            }
        });

        // 인터스티셜 광고 데이터 요청
        mInterstitial.requestInterstitialAd(mActivity);

    }

    @Override
    public void show() {
        ADXLogUtil.d(TAG, ":::show:::");

        // If nothing is ready, the listener hears nothing and the call is only logged.
        if(mInterstitial != null && mInterstitial.canShow()) {
            mInterstitial.show();

            ADXLogUtil.logAdapterEvent("Cauly", "InterstitialAd", "Impression");
            // The impression is reported right after show() is called, not from an SDK display
            // callback.
            if (mCustomEventListener != null) mCustomEventListener.onAdImpression();
        }else{
            ADXLogUtil.d(TAG, "Interstitial ad wasn't loaded yet.");
        }
    }

    @Override
    public void destroy() {
        ADXLogUtil.d(TAG, ":::destroy:::");

        mCustomEventListener = null;

        if (mInterstitial != null) {
            // Clearing the SDK listener stops further callbacks from reaching this adapter;
            // mActivity is still held.
            mInterstitial.setInterstialAdListener(null);
            mInterstitial = null;
        }
    }
}
