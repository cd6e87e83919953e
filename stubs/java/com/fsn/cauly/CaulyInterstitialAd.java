// Stand-in written for this project: the Cauly ad SDK is not served by any registry. Only the
// members the project calls, serving a plain placeholder ad.
package com.fsn.cauly;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Answers requestInterstitialAd on the main thread (400 without an app code); show() opens a
 * placeholder dialog whose tap leaves for the landing page and whose closing is reported.
 */
public class CaulyInterstitialAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CaulyAdInfo mAdInfo;
    private CaulyInterstitialAdListener mListener;
    private Activity mActivity;
    private boolean mLoaded;
    private Runnable mPending;
    private Dialog mDialog;

    public void setAdInfo(CaulyAdInfo adInfo) {
        mAdInfo = adInfo;
    }

    public void setInterstialAdListener(CaulyInterstitialAdListener listener) {
        mListener = listener;
    }

    /**
     * Unlike Cauly's SDK, which fetches the ad from its server, this marks the ad received one
     * main-loop turn later for any non-empty app code.
     */
    public void requestInterstitialAd(Activity activity) {
        mActivity = activity;
        final String appCode = mAdInfo == null ? null : mAdInfo.appCode;
        mPending = new Runnable() {
            @Override
            public void run() {
                mPending = null;
                if (mListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(appCode)) {
                    mListener.onFailedToReceiveInterstitialAd(CaulyInterstitialAd.this, 400, "Invalid app code");
                    return;
                }
                mLoaded = true;
                mListener.onReceiveInterstitialAd(CaulyInterstitialAd.this, true);
            }
        };
        mHandler.post(mPending);
    }

    public boolean canShow() {
        return mLoaded && mDialog == null;
    }

    public void show() {
        if (!canShow()) {
            return;
        }
        final String appCode = mAdInfo.appCode;
        TextView ad = new TextView(mActivity);
        ad.setText("Cauly ad");
        ad.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
        mDialog = new Dialog(mActivity);
        mDialog.setContentView(ad);
        ad.setOnClickListener(v -> {
            CaulyBrowserUtil.openBrowser(mActivity, CaulyCustomAd.LANDING + appCode);
            if (mListener != null) mListener.onLeaveInterstitialAd(CaulyInterstitialAd.this);
        });
        mDialog.setOnDismissListener(d -> {
            if (mListener != null) mListener.onClosedInterstitialAd(CaulyInterstitialAd.this);
        });
        mDialog.show();
    }

    public void cancel() {
        if (mPending != null) {
            mHandler.removeCallbacks(mPending);
            mPending = null;
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
