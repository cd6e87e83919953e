/*
 * Builds the native ad from data already in hand instead of a network request: setMediationData
 * must run before loadNativeAd, which parses the stored bid response and reports success or
 * failure to the listener within the same call.
 */
package com.talralin.ads.adapter;

import android.content.Context;

import com.talralin.ads.common.MediationData;
import com.talralin.ads.nativeads.BaseNativeAd;
import com.talralin.ads.nativeads.adapter.NativeCustomEvent;
import com.talralin.util.ADXLogUtil;

import org.json.JSONObject;

import java.util.Map;

/**
 * Native adapter for a network entry that won by bid: the bid response of its mediation data is
 * the ad, a JSON object {"title", "text", "icon", "image", "cta", "link"}.
 */
public class AdPieNativeAd extends NativeCustomEvent {

    private MediationData mMediationData;

    public void setMediationData(MediationData mediationData) {
        mMediationData = mediationData;
    }

    @Override
    protected void loadNativeAd(Context context, CustomEventNativeListener listener,
                                Map<String, Object> localExtras, Map<String, String> serverExtras) {
        ADXLogUtil.logAdapterEvent("AdPie", "Native", "Load");
        BaseNativeAd ad = null;
        try {
            // Any exception, including a null mediation data or unparseable JSON, leaves ad null
            // and ends in onNativeAdFailed.
            ad = toNativeAd(new JSONObject(mMediationData.getBidResponse()));
        } catch (Exception e) {
            ADXLogUtil.d("AdPieNativeAd", "Bid response is invalid: " + e.getMessage());
        }
        if (ad == null) {
            ADXLogUtil.logAdapterEvent("AdPie", "Native", "Failure");
            listener.onNativeAdFailed();
        } else {
            ADXLogUtil.logAdapterEvent("AdPie", "Native", "Success");
            listener.onNativeAdLoaded(ad);
        }
    }

    /** The ad described by the JSON; one without a title or a landing url is none. */
    static BaseNativeAd toNativeAd(JSONObject json) {
        // optString gives "" for a missing key, so an absent title or link rejects the ad;
        // example: {"title":"A"} returns null.
        String title = json.optString("title");
        String link = json.optString("link");
        if (title.isEmpty() || link.isEmpty()) {
            return null;
        }
        // Missing text, icon, image or cta become empty strings.
        return new BaseNativeAd(title, json.optString("text"), json.optString("icon"),
                json.optString("image"), json.optString("cta"), link);
    }
}
