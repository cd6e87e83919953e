/*
 * Keeps all state in static maps, so every caller shares one view binder and at most one ready ad
 * per ad unit. init must run before preloadAd does anything. loadAd first takes a ready ad;
 * otherwise it creates a loader whose renderer uses the unit's binder as it is at that moment.
 * sPreloading holds an in-flight preload so that a second preload of the same unit is skipped.
 */
package com.talralin.ads.nativeads;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.talralin.ads.nativeads.position.NativeAdPosition;
import com.talralin.ads.nativeads.renderer.AdxAdRenderer;
import com.talralin.util.ADXLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide entry of the native ads: the view binder of each ad unit, one preloaded ad per ad
 * unit, and the list adapters that place ads. A list adapter may be made before init; it asks for
 * the binder only when it loads its ads.
 */
public class AdxNativeAdFactory {

    private static final String TAG = "AdxNativeAdFactory";

    private static Context sContext;
    private static final Map<String, AdxViewBinder> sViewBinders = new HashMap<>();
    private static final Map<String, NativeAd> sPreloadedAds = new HashMap<>();
    private static final Map<String, AdxNativeAd> sPreloading = new HashMap<>();

    public static void init(Context context) {
        // The application context is kept so the static field outlives any activity; preloaded ads
        // are loaded with it.
        sContext = context.getApplicationContext();
    }

    public static void setAdxViewBinder(String adUnitId, AdxViewBinder viewBinder) {
        sViewBinders.put(adUnitId, viewBinder);
    }

    /** Loads one ad of the unit ahead of its use, unless one is kept or on its way. */
    public static void preloadAd(final String adUnitId) {
        // Skips units with a kept or in-flight ad, so at most one ad per unit is preloaded at a
        // time.
        if (sContext == null || sPreloadedAds.containsKey(adUnitId) || sPreloading.containsKey(adUnitId)) {
            return;
        }
        AdxNativeAd loader = load(sContext, adUnitId, new AdxNativeAd.NativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                sPreloading.remove(adUnitId);
                sPreloadedAds.put(adUnitId, nativeAd);
            }

            @Override
            public void onNativeFail() {
                sPreloading.remove(adUnitId);
            }
        });
        // A null loader means the load failed at once for lack of a binder and its callback has
        // already run, so there is nothing to track.
        if (loader != null) {
            sPreloading.put(adUnitId, loader);
        }
    }

    /**
     * Hands the unit's preloaded ad to the listener at once and preloads the next, or starts a
     * load and returns its loader. Without a view binder for the unit the load fails.
     */
    static AdxNativeAd loadAd(Context context, String adUnitId, AdxNativeAd.NativeNetworkListener listener) {
        // Removing the ad hands it to exactly one caller; the next caller gets a fresh preload or
        // starts its own load.
        NativeAd preloaded = sPreloadedAds.remove(adUnitId);
        if (preloaded != null) {
            listener.onNativeLoad(preloaded);
            // Refills the unit right away; this does nothing before init.
            preloadAd(adUnitId);
            // Null tells the caller that the listener already has the ad and there is no loader to
            // keep or destroy.
            return null;
        }
        return load(context, adUnitId, listener);
    }

    private static AdxNativeAd load(Context context, String adUnitId, AdxNativeAd.NativeNetworkListener listener) {
        AdxViewBinder viewBinder = sViewBinders.get(adUnitId);
        if (viewBinder == null) {
            ADXLogUtil.d(TAG, "No view binder for " + adUnitId);
            // Failure is reported synchronously, before this returns null.
            listener.onNativeFail();
            return null;
        }
        AdxNativeAd loader = new AdxNativeAd(context, adUnitId, listener);
        loader.registerAdRenderer(new AdxAdRenderer(viewBinder));
        loader.loadAd();
        return loader;
    }

    public static AdxRecyclerAdapter getAdxRecyclerAdapter(Activity activity, RecyclerView.Adapter originalAdapter,
                                                           String adUnitId, NativeAdPosition.ClientPosition positions) {
        return new AdxRecyclerAdapter(activity, originalAdapter, adUnitId, positions);
    }
}
