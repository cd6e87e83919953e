/*
 * Checks the CaulyBanner, CaulyInterstitial, MoPubBanner and MoPubInterstitial custom events. Each
 * one is created by class name and called through the customevent interfaces. A listener proxy
 * logs each callback's name into calls, adding the error code when the first argument is an
 * Integer. Assertions compare the whole ordered list, so an extra or repeated callback fails the
 * test. The main looper is idled after requests so that callbacks posted to it have run.
 */
package com.google.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The Google Mobile Ads part, as its mediation does it: each custom event is created by its class
 * name and driven through the customevent API, its callbacks recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomEventsTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity and an empty calls
     * list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    private View loadedView;

    @SuppressWarnings("unchecked")
    private <T> T listener(Class<T> type) {
        // One proxy factory serves both listener interfaces, so no hand-written listener is needed
        // per event.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // equals, hashCode and toString are answered by the test object and not logged.
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            // Keeps the view passed to onAdLoaded for the click test.
            if (args != null && args[0] instanceof View) loadedView = (View) args[0];
            // onAdFailedToLoad(101) is logged as "onAdFailedToLoad 101"; a call without arguments,
            // or whose first argument is not an Integer, logs the name alone.
            calls.add(method.getName() + (args != null && args[0] instanceof Integer ? " " + args[0] : ""));
            return null;
        });
    }

    private CustomEventBanner banner(String name, String parameter) throws Exception {
        // Creating the event by name needs only a public no-argument constructor.
        CustomEventBanner banner = (CustomEventBanner) Class.forName(name).getDeclaredConstructor().newInstance();
        // The banner is requested at AdSize.BANNER, with null for the last two arguments.
        banner.requestBannerAd(activity, listener(CustomEventBannerListener.class), parameter, AdSize.BANNER, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    @Test
    public void caulyBannerLoadsItsViewAndReportsAClick() throws Exception {
        banner("com.google.ads.mediation.cauly.CaulyBanner", "{\"app_code\":\"CAULY\"}");
        assertEquals(List.of("onAdLoaded"), calls);
        // The click goes to the view handed to onAdLoaded and must report the click, then leaving
        // the app, in that order.
        loadedView.performClick();
        assertEquals(List.of("onAdLoaded", "onAdClicked", "onAdLeftApplication"), calls);
    }

    @Test
    public void bannersRefuseParametersThatAreNotTheirJson() throws Exception {
        // "CAULY" is not JSON and "{}" has no adunit_id; each must fail once with code 101 and
        // report nothing else.
        banner("com.google.ads.mediation.cauly.CaulyBanner", "CAULY");
        banner("com.google.ads.mediation.mopub.MoPubBanner", "{}");
        assertEquals(List.of("onAdFailedToLoad 101", "onAdFailedToLoad 101"), calls);
    }

    @Test
    public void caulyBannerReportsAFailedRequestOnce() throws Exception {
        // An empty app_code must give exactly one failure, with code 1.
        banner("com.google.ads.mediation.cauly.CaulyBanner", "{\"app_code\":\"\"}");
        assertEquals(List.of("onAdFailedToLoad 1"), calls);
    }

    @Test
    public void caulyInterstitialLoadsShowsAndCloses() throws Exception {
        CustomEventInterstitial interstitial = (CustomEventInterstitial) Class.forName("com.google.ads.mediation.cauly.CaulyInterstitial")
                .getDeclaredConstructor().newInstance();
        interstitial.requestInterstitialAd(activity, listener(CustomEventInterstitialListener.class), "{\"app_code\":\"CAULY\"}", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        interstitial.showInterstitial();
        // The shown interstitial is expected to be the latest Dialog; dismissing it must lead to
        // onAdClosed once the looper has run.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed"), calls);
    }

    @Test
    public void mopubBannerHandsOnMoPubsAnswer() throws Exception {
        // MoPub itself runs; with no ad server here its answer is a failure, passed on as no fill
        banner("com.google.ads.mediation.mopub.MoPubBanner", "{\"adunit_id\":\"u1\"}");
        // Polls up to 100 times at 100 ms, about ten seconds of real time, because the answer does
        // not arrive within one idle of the main looper.
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("onAdFailedToLoad 106"), calls);
    }

    @Test
    public void mopubInterstitialNeedsAnActivity() throws Exception {
        CustomEventInterstitial interstitial = (CustomEventInterstitial) Class.forName("com.google.ads.mediation.mopub.MoPubInterstitial")
                .getDeclaredConstructor().newInstance();
        interstitial.requestInterstitialAd(activity.getApplication(), listener(CustomEventInterstitialListener.class), "{\"adunit_id\":\"u1\"}", null, null);
        // The looper is not idled here, so with an Application instead of an Activity the failure,
        // code 102, must be reported during the call itself.
        assertEquals(List.of("onAdFailedToLoad 102"), calls);
    }
}
