/*
 * Adapters report through the listener passed to loadAd. The size setter and the impression hook
 * let the banner pass its size and on-screen state, and destroy releases the adapter.
 */
package com.talralin.ads.common;

import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * Base for banner network adapters, which the banner creates by class name. After onAdLoaded the
 * adapter's view is shown, and impression() is called once it is on screen.
 */
public abstract class BannerCustomEvent {

    public abstract View getAdView();

    public abstract void loadAd(Context context, Map<String, String> serverExtras, BCustomEventListener listener);

    public abstract void destroy();

    public abstract void setBannerAdSize(AdConstants.BANNER_AD_SIZE bannerAdSize);

    public abstract void impression();
}
