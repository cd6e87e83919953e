/*
 * Adds one interstitial to UpBaseActivity that lives only as long as the screen.
 * loadStartInterstitial creates the ad and starts loading it. The loaded callback shows it, and
 * onDestroy releases it and clears the field. The other callbacks are left empty, so a failed load
 * simply shows nothing.
 */
package com.renvidex.android.baseball;

import com.talralin.ads.adapter.CaulyInterstitialAd;
import com.talralin.ads.common.ICustomEventListener;
import com.talralin.ads.common.IntersCustomEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the start screens (intro, permission, tutorial): the UpBaseActivity services plus the
 * start interstitial ad.
 */
public class BaseActivity extends UpBaseActivity {

    /** The app's code at the interstitial's network (the banner's mediation uses the same one). */
    public static final String START_INTERSTITIAL_APP_CODE = "CAULY";

    /**
     * Null before any load and after onDestroy. The loaded callback checks it, so an ad that
     * arrives after destroy is never shown.
     */
    private IntersCustomEvent mInterstitial;

    /**
     * Loads the start interstitial through the ad library and shows it as soon as it has loaded,
     * unless this screen is closing by then.
     */
    protected void loadStartInterstitial() {
        Map<String, String> extras = new HashMap<>();
        extras.put("app_code", START_INTERSTITIAL_APP_CODE);
        mInterstitial = new CaulyInterstitialAd();
        mInterstitial.loadAd(this, extras, new ICustomEventListener() {
            @Override
            public void onAdLoaded() {
                // Loading is asynchronous. By the time it ends the screen may be finishing, or
                // already destroyed with the field nulled, and showing then would put the ad over
                // a closing screen.
                if (mInterstitial != null && !isFinishing()) {
                    mInterstitial.show();
                }
            }

            // Errors, close, click and impression need no action here; a failed ad just never
            // appears.
            @Override
            public void onAdError() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad is destroyed and the field nulled, so a late onAdLoaded finds null and does
        // nothing.
        if (mInterstitial != null) {
            mInterstitial.destroy();
            mInterstitial = null;
        }
    }
}
