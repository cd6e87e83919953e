/*
 * Base for the SDKs' test classes. A class-level hook starts the stub servers once per class and
 * stops them afterwards. waitFor advances the main looper until a condition holds. coinUpdates and
 * dashboardLoaded read app state that tells whether the cash button's answers have arrived.
 */
package com.zenrovel.sdk.cashbutton;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.renvidex.android.baseball.R;
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.NativeBannerView;
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.DashboardItemView;
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout;

import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServers;

/** What the SDKs' test classes share: the stand-in servers for the class, waiting on the main looper, and what tells that the cash button's answers are back. */
public abstract class OnStandIns {
    @BeforeClass
    public static void servers() throws Exception {
        try {
            StubServers.start();
        } catch (IllegalStateException e) {
            new Socket("127.0.0.1", 443).close(); // another test class of this run serves them
        }
    }

    @AfterClass
    public static void stopServers() {
        StubServers.stop();
    }

    /**
     * At most 300 passes, each with 100 ms of looper time and a 30 ms real sleep, stopping early
     * once the condition holds. The final assertion evaluates the condition again, so it fails if
     * the condition is still, or again, false.
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The coin updates Flower sent: one per cash/button answer. */
    protected static long coinUpdates() {
        // Counts every broadcast recorded since the application started; String.valueOf turns a
        // null action into "null", which never matches the ":coin-update" suffix.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().filter(i -> String.valueOf(i.getAction()).endsWith(":coin-update")).count();
    }

    /**
     * The open dashboard's own answers are back: its items and their offerwall's, its native ad and its
     * random reward, asked for 500 ms after it opens (the boxes' answers come before it on the SDK's one-at-a-time queue).
     */
    protected static boolean dashboardLoaded(CashButtonLayout button) {
        // Every child of dashboard_content is cast to DashboardItemView, so a child of another
        // type throws. The result is true only when some item is OFFERWALL, the native banner is
        // loaded and the random reward view is visible.
        ViewGroup items = button.findViewById(R.id.dashboard_content);
        boolean offerwall = false;
        for (int c = 0; c < items.getChildCount(); c++) {
            offerwall |= ((DashboardItemView) items.getChildAt(c)).getItemType() == DashboardItemType.OFFERWALL;
        }
        return offerwall && ((NativeBannerView) button.findViewById(R.id.avt_cp_cbml_native_banner)).isLoaded()
                && button.findViewById(R.id.avt_cp_random_reward_view).getVisibility() == View.VISIBLE;
    }
}
