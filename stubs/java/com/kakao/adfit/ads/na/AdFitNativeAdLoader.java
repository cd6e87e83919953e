// Stand-in written for this project: the AdFit ad SDK is not served by any registry. Only the
// members the project calls.
package com.kakao.adfit.ads.na;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Loads no AdFit ad: there is no AdFit server here, so every request fails on the main thread. */
public class AdFitNativeAdLoader {
    public interface AdLoadListener {
        void onAdLoaded(AdFitNativeAdBinder binder);

        void onAdLoadError(int errorCode);
    }

    public static final int NO_AD = 302;

    private AdFitNativeAdLoader() {
    }

    /**
     * Ignores both arguments; real AdFit loaders request ads for this unit id.
     */
    public static AdFitNativeAdLoader create(Context context, String adUnitId) {
        return new AdFitNativeAdLoader();
    }

    public void loadAd(AdFitNativeAdRequest request, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadError(NO_AD));
    }
}
