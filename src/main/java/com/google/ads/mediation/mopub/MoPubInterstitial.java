/*
 * Adapts a mediation interstitial request into a MoPub interstitial load and show.
 * requestInterstitialAd parses the ad unit id from the server parameter JSON, starts SDK
 * initialization if needed, and requires an Activity context. It then builds and loads a MoPub
 * interstitial whose events flow through a MoPubInterstitialEventForwarder. showInterstitial must
 * come after a load has succeeded, and onDestroy releases the held interstitial.
 */
package com.google.ads.mediation.mopub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.talralin.gdpr.ADXGDPR;
import com.talralin.util.ADXLogUtil;
import com.google.ads.mediation.AdErrorUtil;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;

import org.json.JSONObject;

public class MoPubInterstitial implements CustomEventInterstitial {
    private static final String DOMAIN = "com.google.ads.mediation.mopub";
    private static final String ADUNIT_ID = "adunit_id";

    /**
     * The interstitial from the latest successful request setup. It is null if parsing failed, the
     * context was not an Activity, before any request, or after onDestroy.
     */
    private com.mopub.mobileads.MoPubInterstitial mMoPubInterstitial;

    @Override
    public void requestInterstitialAd(final Context context,
                                      final CustomEventInterstitialListener listener,
                                      final String serverParameter,
                                      final MediationAdRequest request,
                                      final Bundle bundle) {

        ADXLogUtil.logEvent("MoPub", "Interstitial", "Load");

        // A JSON object such as {"adunit_id":"abc"} yields "abc". Any exception, including a null
        // or malformed parameter or a missing key, reports the parameter error and stops here.
        String adUnitId;
        try {
            JSONObject jsonObject = new JSONObject(serverParameter);
            adUnitId = jsonObject.getString(ADUNIT_ID);
        } catch (Exception exception) {
            listener.onAdFailedToLoad(AdErrorUtil.createSDKError(101, "Parameters are invalid.", DOMAIN));
            return;
        }

        try {
            // Initialization runs only when the SDK is not yet initialized. The load proceeds
            // without waiting for it to finish.
            if (!MoPub.isSdkInitialized()) {
                SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(adUnitId).build();
                MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        PersonalInfoManager personalInformationManager =
                                MoPub.getPersonalInformationManager();
                        // Only a stored result equal to the ordinal of ADXConsentStateDenied
                        // revokes consent. Every other value grants it.
                        if (ADXGDPR.getResultGDPR(context) == ADXGDPR.ADXConsentState.ADXConsentStateDenied.ordinal()) {
                            personalInformationManager.revokeConsent();
                        } else {
                            personalInformationManager.grantConsent();
                        }
                    }
                });
            }
        } catch (Exception exception) {
            // Initialization failures are ignored; the ad load continues.
        }

        // This check follows the initialization attempt, so a non-Activity context still starts
        // SDK initialization before the request fails.
        if (!(context instanceof Activity)) {
            listener.onAdFailedToLoad(AdErrorUtil.createSDKError(102, "SDK requires an Activity context to load ads.", DOMAIN));
            return;
        }

        // The cast is backed by the instanceof check above.
        mMoPubInterstitial = new com.mopub.mobileads.MoPubInterstitial((Activity) context, adUnitId);
        mMoPubInterstitial.setInterstitialAdListener(new MoPubInterstitialEventForwarder(listener));
        mMoPubInterstitial.load();
    }

    @Override
    public void showInterstitial() {
        // If nothing is loaded or the ad is not ready, the call returns silently and no listener
        // callback fires.
        if (mMoPubInterstitial != null && mMoPubInterstitial.isReady()) {
            mMoPubInterstitial.show();
        }
    }

    @Override
    public void onDestroy() {
        // Tolerates being called before any successful request or more than once.
        if (mMoPubInterstitial != null) {
            mMoPubInterstitial.destroy();
            mMoPubInterstitial = null;
        }
    }

    @Override
    public void onPause() {}

    @Override
    public void onResume() {}
}
