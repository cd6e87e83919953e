/*
 * Robolectric tests that build a BannerAd, optionally seed its mediation config in shared
 * preferences, load it and drain the main looper before asserting. The load helper records every
 * listener callback as a string in one shared list, so each test can check the exact order of
 * loaded, error and clicked events. With no seeded config the banner uses the mediation it
 * bundles. With a JSON array it tries the listed adapter classes in order until one fills, and it
 * reports ERROR_NO_FILL when none does.
 */
package com.talralin.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.talralin.ads.common.MediationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The banner tries the mediation's networks in order through their adapters. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    /**
     * Writes the config only when networks is non-null, wrapping the array as
     * {"banner":{"networks":...}}; commit rather than apply, so the value is stored before the
     * BannerAd below reads its settings.
     */
    private BannerAd load(String networks) {
        if (networks != null) {
            app.getSharedPreferences(MediationSettings.PREFS, Context.MODE_PRIVATE).edit()
                    .putString(MediationSettings.KEY_CONFIG, "{\"banner\":{\"networks\":" + networks + "}}").commit();
        }
        BannerAd banner = new BannerAd(app);
        banner.setBannerListener(new BannerAd.BannerListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdError(int i) { events.add("error " + i); }
            @Override public void onAdClicked() { events.add("clicked"); }
        });
        banner.loadAd();
        // Loading and the adapters' answers run as main-looper work, and idling runs all of it, so
        // the caller sees the final events without waiting.
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    @Test
    public void bundledMediationShowsTheCaulyBannerAndReportsItsClick() {
        BannerAd banner = load(null);
        assertEquals(List.of("loaded"), events);
        banner.getChildAt(0).performClick();
        assertEquals(List.of("loaded", "clicked"), events);
        // The click reaches the listener and also starts an activity on the application.
        assertNotNull(shadowOf(app).getNextStartedActivity());
        banner.destroy();
        // destroy removes the ad view the banner held as its child.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void thePlaceholderAdTakesTheBannersHeight() {
        BannerAd banner = load(null);
        banner.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // The expected height is 50 dp in pixels, for example 100 px at density 2.0 or 150 px at
        // 3.0.
        assertEquals(Math.round(50 * app.getResources().getDisplayMetrics().density), banner.getMeasuredHeight());
    }

    @Test
    public void aNetworkThatFailsFallsThroughToTheNext() {
        // The first class does not exist and the second entry cannot load, so the banner falls
        // through both and the third entry fills: one "loaded" event and one child view.
        BannerAd banner = load("[{\"class\":\"com.talralin.ads.adapter.NoSuchBanner\"},"
                + "{\"class\":\"com.talralin.ads.adapter.CaulyBanner\",\"params\":{\"app_code\":\"\"}},"
                + "{\"class\":\"com.talralin.ads.adapter.CaulyBanner\",\"params\":{\"app_code\":\"A1\"}}]");
        assertEquals(List.of("loaded"), events);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void noNetworkLoadingEndsInOnAdError() {
        BannerAd banner = load("[{\"class\":\"com.talralin.ads.adapter.CaulyBanner\",\"params\":{\"app_code\":\"\"}}]");
        // With the only network failing, the listener gets a single error carrying ERROR_NO_FILL,
        // and no ad view is left in the banner.
        assertEquals(List.of("error " + BannerAd.ERROR_NO_FILL), events);
        assertEquals(0, banner.getChildCount());
    }
}
