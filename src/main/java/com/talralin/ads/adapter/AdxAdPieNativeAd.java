/*
 * Turns the exchange's server extras into a native ad and delivers it through the listener in one
 * synchronous step. Before delivering, it compares the extras' "price" with the floor passed
 * earlier to setFloorPrice, using one lenient parser for both values.
 */
package com.talralin.ads.adapter;

import android.content.Context;

import com.talralin.ads.nativeads.BaseNativeAd;
import com.talralin.ads.nativeads.adapter.NativeCustomEvent;
import com.talralin.util.ADXLogUtil;

import org.json.JSONObject;

import java.util.Map;

/**
 * Native adapter for the library's own exchange: its server extras are the ad ("title", "text",
 * "icon", "image", "cta", "link"), offered at its "price"; an ad priced under the floor price (the
 * entry's eCPM) is refused.
 */
public class AdxAdPieNativeAd extends NativeCustomEvent {

    private String mFloorPrice;

    public void setFloorPrice(String floorPrice) {
        mFloorPrice = floorPrice;
    }

    @Override
    protected void loadNativeAd(Context context, CustomEventNativeListener listener,
                                Map<String, Object> localExtras, Map<String, String> serverExtras) {
        ADXLogUtil.logAdapterEvent("AdxAdPie", "Native", "Load, floor price " + mFloorPrice);
        BaseNativeAd ad = AdPieNativeAd.toNativeAd(new JSONObject(serverExtras));
        // The ad is refused when the conversion gives no ad or its price is strictly lower than
        // the floor: "0.8" under a floor of "1.2" fails, while an equal price loads. With no floor
        // set the floor counts as 0.
        if (ad == null || price(serverExtras.get("price")) < price(mFloorPrice)) {
            ADXLogUtil.logAdapterEvent("AdxAdPie", "Native", "Failure");
            listener.onNativeAdFailed();
        } else {
            ADXLogUtil.logAdapterEvent("AdxAdPie", "Native", "Success");
            listener.onNativeAdLoaded(ad);
        }
    }

    /**
     * A missing, null or non-numeric value counts as 0, because Double.parseDouble throws for each
     * of these and the catch turns that into zero.
     */
    private static double price(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
