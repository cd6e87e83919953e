/*
 * Tests the benefit SDK's core directly against AdServer. Before each test, the server's recorded
 * events are reset, the SDK is initialised with an app id and a user profile, and the test waits
 * until the auth manager holds a session. Ads come from load, are bound through NativeAdViewBinder
 * and are checked against both their views and the server's event log AdServer.events. waitFor
 * here has a 10 s real-time deadline, and settle runs the looper for a fixed second so that stray
 * callbacks surface before counting.
 */
package com.zenvitec.buzzad.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.network.ApiException;
import com.zenvitec.buzzad.benefit.nativead.R;
import com.zenvitec.buzzad.benefit.presentation.media.DefaultCtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.AdServer;
import stubserver.StubServers;

/**
 * The benefit SDK's core against the ad stand-in (stubs/server AdServer): init and session, a
 * native ad loaded, bound and seen, its reward earned once, and a unit without ads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BenefitCoreTest {
    /**
     * The native unit whose ad the tests expect as 101, carrying a +5 reward.
     */
    private static final String UNIT = "benefit-native-01";

    @BeforeClass
    public static void startServers() {
        StubServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StubServers.stop();
    }

    @Before
    public void initSdk() {
        // Resets before init, so events from earlier tests never count toward this test's checks
        // on AdServer.events.
        AdServer.reset();
        BuzzAdBenefit.init(RuntimeEnvironment.getApplication(), new BuzzAdBenefitConfig.Builder("app-baseball").build());
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("fan01").build());
        // The session arrives on another thread; no test starts before the auth manager holds it.
        waitFor(() -> BuzzAdBenefitBase.getInstance().getCore().getAuthManager().hasSession());
    }

    @Test
    public void initOpensSession() {
        assertTrue(BuzzAdBenefit.isInitialized());
        // The "sk-" prefix shows the token came from the auth answer.
        assertTrue(BuzzAdBenefitBase.getInstance().getCore().getAuthManager().getAuthToken().startsWith("sk-"));
    }

    @Test
    public void nativeAdShowsRecordsImpressionAndEarnsItsRewardOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAd ad = load(UNIT);
        NativeAdView adView = new NativeAdView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        MediaView media = new MediaView(activity);
        TextView title = new TextView(activity);
        DefaultCtaView cta = new DefaultCtaView(activity);
        column.addView(media, new LinearLayout.LayoutParams(600, 300));
        column.addView(title);
        column.addView(cta);
        adView.addView(column);
        activity.setContentView(adView);
        new NativeAdViewBinder.Builder(adView, media).titleTextView(title).ctaView(cta).build().bind(ad);
        // The impression must hold on three sides: the ad's own flag, the server's
        // "impression:101" event and the image in the media view.
        waitFor(() -> ad.isImpressed() && AdServer.events.contains("impression:101") && media.getImageView().getDrawable() != null);

        TextView ctaText = cta.findViewById(R.id.textCta);
        TextView rewardText = cta.findViewById(R.id.textReward);
        assertEquals("Stadium hot dog combo", title.getText().toString());
        assertEquals("Get coupon", ctaText.getText().toString());
        assertEquals("+5", rewardText.getText().toString());

        List<RewardResult> results = new ArrayList<>();
        ad.addNativeAdEventListener(new Listener(results));
        // The first click asks for the reward. The second click comes only after the first result,
        // and settle then gives a full second for a stray duplicate before the count of 1 is
        // checked.
        title.performClick();
        waitFor(() -> !results.isEmpty());
        title.performClick();
        settle();
        // Passing results.toString as the message lists any extra result on failure.
        assertEquals(results.toString(), 1, results.size());
        assertEquals(RewardResult.Status.SUCCESS, results.get(0).getStatus());
        assertEquals(5, results.get(0).getReward());
        assertEquals(0, ad.getAvailableReward());
        // Once paid, the available reward drops from 5 to 0 and the reward label turns to
        // "Earned".
        waitFor(() -> "Earned".contentEquals(rewardText.getText()));
        assertEquals(1, AdServer.events.stream().filter("reward:101"::equals).count());

        // the same ad loaded again: the server has paid it already
        NativeAd again = load(UNIT);
        List<RewardResult> second = new ArrayList<>();
        again.addNativeAdEventListener(new Listener(second));
        // onClick is called directly on the reloaded ad; since the server has already paid ad 101,
        // the status is ALREADY_PARTICIPATED.
        again.onClick(activity);
        waitFor(() -> !second.isEmpty());
        assertEquals(RewardResult.Status.ALREADY_PARTICIPATED, second.get(0).getStatus());
    }

    @Test
    public void unitWithoutAdsReachesOnLoadError() {
        // One-element arrays let the anonymous listener store its results where the waiting lambda
        // can read them.
        AdError[] error = new AdError[1];
        NativeAd[] loaded = new NativeAd[1];
        new NativeAdLoader("benefit-empty-01").loadAd(new NativeAdLoader.OnAdLoadedListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                loaded[0] = nativeAd;
            }

            @Override
            public void onLoadError(AdError adError) {
                error[0] = adError;
            }
        }, new NativeAdLoaderParams.Builder().build());
        waitFor(() -> error[0] != null);
        assertNull(loaded[0]);
        assertEquals(ApiException.ErrorType.EMPTY_RESPONSE, error[0].getErrorType());
    }

    /**
     * Any load error fails the test through an AssertionError; otherwise it waits until onAdLoaded
     * has stored the ad.
     */
    private static NativeAd load(String unitId) {
        NativeAd[] ad = new NativeAd[1];
        new NativeAdLoader(unitId).loadAd(new NativeAdLoader.OnAdLoadedListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                ad[0] = nativeAd;
            }

            @Override
            public void onLoadError(AdError adError) {
                throw new AssertionError(adError);
            }
        }, new NativeAdLoaderParams.Builder().build());
        waitFor(() -> ad[0] != null);
        assertNotNull(ad[0]);
        return ad[0];
    }

    /**
     * Records only reward results, in arrival order; the other callbacks are ignored.
     */
    private static final class Listener implements NativeAdEventListener {
        private final List<RewardResult> results;

        Listener(List<RewardResult> results) {
            this.results = results;
        }

        @Override
        public void onImpressed(NativeAd nativeAd) {
        }

        @Override
        public void onClicked(NativeAd nativeAd) {
        }

        @Override
        public void onRewardRequested(NativeAd nativeAd) {
        }

        @Override
        public void onRewarded(NativeAd nativeAd, RewardResult nativeAdRewardResult) {
            results.add(nativeAdRewardResult);
        }

        @Override
        public void onParticipated(NativeAd nativeAd) {
        }
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    private static void waitFor(BooleanSupplier condition) {
        // The 10 s deadline is real time and is checked before each pass, so a condition that
        // already holds returns without running the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the condition or the
                // deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Runs the looper in 50 ms steps for one second of real time, whatever the state.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
