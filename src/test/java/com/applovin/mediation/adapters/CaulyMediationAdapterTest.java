/*
 * Robolectric test that drives the Cauly adapter for AppLovin MAX through dynamic proxies of MAX's
 * parameter and listener interfaces. It idles the main looper so posted callbacks run, then
 * asserts the exact order of listener calls.
 */
package com.applovin.mediation.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** AppLovin MAX's part: the custom network adapter made by class name and driven as MAX does. */
@RunWith(RobolectricTestRunner.class)
public class CaulyMediationAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    private View loadedView;

    @SuppressWarnings("unchecked")
    private <T> T proxy(Class<T> type) {
        // One handler serves every proxied interface. The two parameter getters answer with fixed
        // values, and every other method is recorded by name, so any other parameter method the
        // adapter calls would also appear in calls and change the exact-list assertions.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            switch (method.getName()) {
                case "getThirdPartyAdPlacementId": return "CAULY";
                case "getServerParameters":
                    Bundle custom = new Bundle();
                    custom.putBoolean("test_mode", true);
                    Bundle server = new Bundle();
                    server.putBundle("custom_parameters", custom);
                    return server;
                default:
                    // The View argument, the banner passed to onAdViewAdLoaded, is kept so the
                    // test can click it.
                    if (args != null && args[0] instanceof View) loadedView = (View) args[0];
                    calls.add(method.getName());
                    // Boolean methods get false, because a null could not be unboxed; all other
                    // methods get null.
                    return method.getReturnType() == boolean.class ? false : null;
            }
        });
    }

    private MediationAdapterBase adapter() throws Exception {
        // The adapter is looked up by class name and built with the SDK instance through its
        // one-argument constructor.
        AppLovinSdk sdk = AppLovinSdk.getInstance("k".repeat(86), new AppLovinSdkSettings(activity), activity);
        return (MediationAdapterBase) Class.forName("com.applovin.mediation.adapters.CaulyMediationAdapter")
                .getConstructor(AppLovinSdk.class).newInstance(sdk);
    }

    @Test
    public void bannerLoadsDisplaysAndReportsAClick() throws Exception {
        ((MaxAdViewAdapter) adapter()).loadAdViewAd(proxy(MaxAdapterResponseParameters.class), MaxAdFormat.BANNER,
                activity, proxy(MaxAdViewAdapterListener.class));
        // Runs the load callbacks the adapter posted to the main looper, before the test clicks.
        shadowOf(Looper.getMainLooper()).idle();
        loadedView.performClick();
        assertEquals(List.of("onAdViewAdLoaded", "onAdViewAdDisplayed", "onAdViewAdClicked"), calls);
    }

    @Test
    public void interstitialLoadsShowsAndHides() throws Exception {
        MaxInterstitialAdapter adapter = (MaxInterstitialAdapter) adapter();
        MaxAdapterResponseParameters parameters = proxy(MaxAdapterResponseParameters.class);
        MaxInterstitialAdapterListener listener = proxy(MaxInterstitialAdapterListener.class);
        adapter.loadInterstitialAd(parameters, activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.showInterstitialAd(parameters, activity, listener);
        // Dismissing the shown dialog and idling again is what yields onInterstitialAdHidden.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onInterstitialAdLoaded", "onInterstitialAdDisplayed", "onInterstitialAdHidden"), calls);
    }
}
