/*
 * Callbacks a banner adapter fires: the load result, then clicks and impressions.
 */
package com.talralin.ads.common;

/**
 * What a banner network adapter reports back to the banner that created it.
 */
public interface BCustomEventListener {
    void onAdLoaded();
    void onAdError();
    void onAdClicked();
    void onAdImpression();
}
