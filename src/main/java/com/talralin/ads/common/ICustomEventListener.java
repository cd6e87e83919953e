/*
 * Callbacks an interstitial adapter fires: the load result, then impression, click and close.
 */
package com.talralin.ads.common;

/**
 * What an interstitial network adapter reports back to the library.
 */
public interface ICustomEventListener {
    void onAdLoaded();
    void onAdError();
    void onAdClosed();
    void onAdClicked();
    void onAdImpression();
}
