/*
 * Signs a user into the cash-button SDK, waits until the benefit SDK that this sign-in starts has
 * a session, then loads a native ad into a NativeBannerView. An int array counts the banner's
 * load, load-error and reward callbacks. AdServer.events records what the ad server received, such
 * as the impression and reward for ad 101. One test checks the shown ad, its impression, its
 * landing page, and that a second tap pays no second reward.
 */
package com.zenrovel.sdk.cashbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenrovel.sdk.cashbutton.core.common.ZenviTecHelper;
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.NativeBannerView;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.nativead.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.AdServer;

/**
 * A benefit native ad in the cash-button's native banner, after the SDK signed its user in (which
 * starts the benefit SDK through ZenviTecHelper), against the reward and ad stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashButtonNativeAdTest extends OnStandIns {
    @Test
    public void bannerShowsTheAdRecordsItsImpressionAndATapEarnsItsRewardOnce() throws Exception {
        // Clears the server's recorded events so the counts below cover only this test.
        AdServer.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Boolean[] signedIn = {null};
        CashButtonChannelingConfig.start(activity, new ZenrovelUserData("native-device-1"), new ICashButtonCallbackHandler() {
            public void onSuccess() { signedIn[0] = true; }
            public void onFailure() { signedIn[0] = false; }
        });
        waitFor(() -> signedIn[0] != null);
        assertTrue(signedIn[0]);
        // The ad is requested only once the benefit SDK holds a session.
        waitFor(() -> BuzzAdBenefitBase.getInstance().getCore().getAuthManager().hasSession());

        int[] events = new int[3]; // loaded, load error, rewarded
        NativeBannerView banner = new NativeBannerView(activity);
        // Set as the activity's content so the banner sits in a window and is laid out.
        activity.setContentView(banner);
        banner.setEventListener(new ZenviTecHelper.IBuzzNativeAdEvent() {
            public void onAdLoaded() { events[0]++; }
            public void onLoadError() { events[1]++; }
            public void onRewarded() { events[2]++; }
        });
        banner.requestAD();
        // Waits for both the local load and the server's impression record for ad 101.
        waitFor(() -> banner.isLoaded() && AdServer.events.contains("impression:101"));

        TextView title = banner.findViewById(com.zenrovel.sdk.cashbutton.R.id.avt_cp_cbnl_tv_title);
        TextView reward = banner.findViewById(com.zenrovel.sdk.cashbutton.R.id.avt_cp_cbnl_tv_reward);
        assertEquals("Stadium hot dog combo", title.getText().toString());
        assertEquals("Get coupon", ((TextView) banner.findViewById(R.id.textCta)).getText().toString());
        assertEquals("+5", reward.getText().toString());
        assertEquals(1, events[0]);

        title.performClick();
        // The first tap pays the reward once and opens the ad's landing page.
        waitFor(() -> events[2] == 1);
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.example.com/ads/101", landing.getDataString());
        title.performClick();
        // Runs 20 rounds of 100 ms looper time with short real sleeps, so main-thread and
        // background work from the second tap can finish before counting.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertEquals(1, events[2]);
        // The second tap must add no reward on the device or on the server.
        assertEquals(1, AdServer.events.stream().filter("reward:101"::equals).count());
    }
}
