/*
 * Defines the contract a native ad network adapter fulfils: it loads an ad, reports the result
 * through the given listener, and may release its resources when invalidated.
 */
package com.talralin.ads.nativeads.adapter;

import android.content.Context;

import com.talralin.ads.nativeads.BaseNativeAd;

import java.util.Map;

public abstract class NativeCustomEvent {

    public interface CustomEventNativeListener {
        void onNativeAdLoaded(BaseNativeAd nativeAd);
        void onNativeAdFailed();
    }

    protected abstract void loadNativeAd(final Context context,
                                         final CustomEventNativeListener customEventNativeListener,
                                         final Map<String, Object> localExtras,
                                         final Map<String, String> serverExtras);

    /**
     * Does nothing by default; subclasses override it to release what the load allocated.
     */
    protected void onInvalidate() {}
}
