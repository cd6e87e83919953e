/*
 * Adapts a mediation banner request into a MoPub banner load. requestBannerAd reads the ad unit id
 * from the server parameter JSON and starts MoPub SDK initialization if it has not run yet. It
 * then creates and loads a MoPubView whose events go to a MoPubBannerEventForwarder wrapping the
 * mediation listener. The view is kept in a field so that onDestroy can release it, while onPause
 * and onResume do nothing.
 */
package com.google.ads.mediation.mopub;

import android.content.Context;
import android.os.Bundle;

import com.talralin.gdpr.ADXGDPR;
import com.talralin.util.ADXLogUtil;
import com.google.ads.mediation.AdErrorUtil;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubView;

import org.json.JSONObject;

public class MoPubBanner implements CustomEventBanner {

    private static final String DOMAIN = "com.google.ads.mediation.mopub";
    private static final String ADUNIT_ID = "adunit_id";

    /**
     * The view from the most recent requestBannerAd. It is null before the first request and after
     * onDestroy.
     */
    private MoPubView mMoPubView;

    @Override
    public void requestBannerAd(final Context context,
                                final CustomEventBannerListener listener,
                                final String serverParameter,
                                final AdSize size,
                                final MediationAdRequest request,
                                final Bundle bundle) {

        ADXLogUtil.logEvent("MoPub", "Banner", "Load");

        // The server parameter must be a JSON object with an "adunit_id" field, for example
        // {"adunit_id":"abc"} gives "abc". Malformed JSON, a null parameter or a missing key lands
        // in the catch, which reports failure and returns before any SDK work starts.
        String adUnitId;
        try {
            JSONObject jsonObject = new JSONObject(serverParameter);
            adUnitId = jsonObject.getString(ADUNIT_ID);
        } catch (Exception exception) {
            listener.onAdFailedToLoad(AdErrorUtil.createSDKError(101, "Parameters are invalid.", DOMAIN));
            return;
        }

        try {
            // Initialization is attempted only when the SDK reports it is not initialized. The
            // load below does not wait for onInitializationFinished, so the ad request can start
            // before consent is applied.
            if (!MoPub.isSdkInitialized()) {
                // The SDK is configured with the ad unit id of whichever request first finds the
                // SDK uninitialized.
                SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(adUnitId).build();
                MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        PersonalInfoManager personalInformationManager =
                                MoPub.getPersonalInformationManager();
                        // Consent is revoked only when the stored result equals the ordinal of
                        // ADXConsentStateDenied. Any other result grants consent.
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

        mMoPubView = new MoPubView(context);
        mMoPubView.setAdUnitId(adUnitId);
        // The forwarder is attached before loadAd so the load's success or failure reaches the
        // mediation listener.
        mMoPubView.setBannerAdListener(new MoPubBannerEventForwarder(listener));
        mMoPubView.loadAd();
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run before any request or a second time without effect.
        // Clearing the field drops the reference to the destroyed view.
        if (mMoPubView != null) {
            mMoPubView.destroy();
            mMoPubView = null;
        }
    }

    @Override
    public void onPause() {}

    @Override
    public void onResume() {}
}
