/*
 * Tests for BuzzAdInAppPop shown in a host activity after the cash-button sign-in. showInAppPop
 * signs in, builds the pop for a feed unit, shows it in a new activity and keeps it in the static
 * field pop, so a test can show the same pop again elsewhere. hoverIn searches an activity's decor
 * view for the HoverView icon. The tests check that the icon is added even when the feed fails,
 * that it moves between activities, that it stays in the activity's own view tree and not in the
 * WindowManager, and that a tap starts FeedFullscreenActivity with the unit's FeedConfig.
 */
package com.zenvitec.buzzad.benefit.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenrovel.sdk.cashbutton.CashButtonChannelingConfig;
import com.zenrovel.sdk.cashbutton.ICashButtonCallbackHandler;
import com.zenrovel.sdk.cashbutton.OnStandIns;
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.pop.inapppop.BuzzAdInAppPop;
import com.zenvitec.buzzad.benefit.pop.inapppop.InAppPopConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFullscreenActivity;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import io.mattcarroll.hover.HoverView;

/** The in-app pop (the README's BuzzAdInAppPop call): its icon in the host's own screen, whose tap opens the unit's feed. */
@RunWith(RobolectricTestRunner.class)
public class InAppPopTest extends OnStandIns {
    /**
     * Depth-first search that returns the first HoverView found, checking the view itself first,
     * or null when the tree has none.
     */
    private static HoverView hoverIn(View view) {
        if (view instanceof HoverView) return (HoverView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HoverView found = hoverIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Set by each showInAppPop call and reused by the test that shows the same pop in a second
     * activity.
     */
    private static BuzzAdInAppPop pop;

    /** A host activity once the cash button started the benefit SDK, showing the in-app pop of a feed unit. */
    private static Activity showInAppPop(String unitId) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Boolean[] signedIn = {null};
        CashButtonChannelingConfig.start(activity, new ZenrovelUserData("in-app-pop-1"), new ICashButtonCallbackHandler() {
            public void onSuccess() { signedIn[0] = true; }
            public void onFailure() { signedIn[0] = false; }
        });
        // Waits until a callback has run and the SDK has an auth session, in a single condition.
        waitFor(() -> signedIn[0] != null && BuzzAdBenefitBase.getInstance().getCore().getAuthManager().hasSession());

        pop = new BuzzAdInAppPop.Builder(activity)
                .config(new InAppPopConfig.Builder(new FeedConfig.Builder(unitId).build()).build()).build();
        pop.show(activity);
        return activity;
    }

    @Test
    public void aFeedThatFailsToLoadStillGetsItsIcon() throws Exception {
        Activity activity = showInAppPop("300102");
        waitFor(() -> hoverIn(activity.getWindow().getDecorView()) != null);
    }

    @Test
    public void shownInAnotherActivityTheIconLeavesTheFirst() throws Exception {
        Activity first = showInAppPop("300101");
        waitFor(() -> hoverIn(first.getWindow().getDecorView()) != null);
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        pop.show(second);
        waitFor(() -> hoverIn(second.getWindow().getDecorView()) != null);
        // Once the pop is shown in the second activity, the first activity's tree no longer
        // contains the icon.
        assertNull(hoverIn(first.getWindow().getDecorView()));
    }

    @Test
    public void inAppPopShowsItsIconInTheActivityAndATapOpensTheFeed() throws Exception {
        Activity activity = showInAppPop("300101");
        HoverView[] icon = {null};
        // Waits for the icon to be laid out with a nonzero width, so that the touch below can land
        // on it.
        waitFor(() -> (icon[0] = hoverIn(activity.getWindow().getDecorView())) != null && icon[0].getWidth() > 0);
        Application app = RuntimeEnvironment.getApplication();
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // No HoverView among the views added through the WindowManager: the icon sits inside the
        // activity window and is not a system overlay.
        assertTrue(wm.getViews().stream().noneMatch(v -> v instanceof HoverView));

        long now = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        // A down and an up at (10, 10), 50 ms apart, act as a tap on the icon.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent feed = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedFullscreenActivity.class.getName(), feed.getComponent().getClassName());
        // The started intent carries the FeedConfig as a Serializable extra under
        // EXTRA_FEED_CONFIG, with the unit id that was shown.
        assertEquals("300101", ((FeedConfig) feed.getSerializableExtra(FeedHandler.EXTRA_FEED_CONFIG)).getUnitId());
    }
}
