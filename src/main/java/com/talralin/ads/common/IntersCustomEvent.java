/*
 * Adapters get the entry's server extras and a listener in loadAd, and report through that
 * listener. destroy releases the adapter.
 */
package com.talralin.ads.common;

import android.content.Context;

import java.util.Map;

/**
 * Base for interstitial network adapters, which are created by class name: loadAd, then show()
 * once onAdLoaded has been reported.
 */
public abstract class IntersCustomEvent {

    public abstract void loadAd(Context context, Map<String, String> serverExtras, ICustomEventListener listener);

    public abstract void show();

    public abstract void destroy();
}
