// Stand-in written for this project: the Cauly ad SDK is not served by any registry. Only the
// members the project calls, serving a plain placeholder ad.
package com.fsn.cauly;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers requestAdData on the main thread: a request without an app code fails with 400, any
 * other gets one placeholder ad in getAdsList().
 */
public class CaulyCustomAd extends FrameLayout {

    static final String LANDING = "https://www.example.com/cauly/";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CaulyAdInfo mAdInfo;
    private CaulyCustomAdListener mListener;
    private List<HashMap<String, Object>> mAdsList;
    private Runnable mPending;

    public CaulyCustomAd(Context context) {
        super(context);
    }

    public void setAdInfo(CaulyAdInfo adInfo) {
        mAdInfo = adInfo;
    }

    public void setCustomAdListener(CaulyCustomAdListener listener) {
        mListener = listener;
    }

    /**
     * Unlike Cauly's SDK, which asks its server, this ignores adType and builds count placeholder
     * maps one main-loop turn later. A new request first drops any pending one.
     */
    public void requestAdData(int adType, final int count) {
        cancel();
        final String appCode = mAdInfo == null ? null : mAdInfo.appCode;
        mPending = new Runnable() {
            @Override
            public void run() {
                mPending = null;
                if (mListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(appCode)) {
                    mListener.onFailedAd(400, "Invalid app code");
                    return;
                }
                mAdsList = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    HashMap<String, Object> ad = new HashMap<>();
                    ad.put("id", appCode + "-" + i);
                    ad.put("title", "Cauly ad");
                    ad.put("subtitle", "Placeholder ad");
                    ad.put("image", LANDING + "image/" + i);
                    ad.put("linkUrl", LANDING + appCode);
                    ad.put("image_content_type", "image");
                    mAdsList.add(ad);
                }
                mListener.onLoadedAd(true);
            }
        };
        mHandler.post(mPending);
    }

    public List<HashMap<String, Object>> getAdsList() {
        return mAdsList;
    }

    public String getOptoutUrl(String appCode, String id) {
        return LANDING + "optout?app_code=" + appCode + "&id=" + id;
    }

    public void sendImpressInform(String id) {
        Log.d("CaulyCustomAd", "impression " + id);
    }

    public void cancel() {
        if (mPending != null) {
            mHandler.removeCallbacks(mPending);
            mPending = null;
        }
    }
}
