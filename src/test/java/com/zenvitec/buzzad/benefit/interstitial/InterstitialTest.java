/*
 * Robolectric test of BuzzAdInterstitial after the cash-button SDK has signed in. A dialog
 * interstitial for "benefit-interstitial-01" loads, shows its ad title and the feed link, and
 * reports its callbacks in order when closed. A bottom-sheet interstitial for "benefit-empty-01"
 * then reports only a load failure.
 */
package com.zenvitec.buzzad.benefit.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.zenrovel.sdk.cashbutton.CashButtonChannelingConfig;
import com.zenrovel.sdk.cashbutton.ICashButtonCallbackHandler;
import com.zenrovel.sdk.cashbutton.OnStandIns;
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzAdInterstitial;
import com.zenvitec.buzzad.benefit.presentation.interstitial.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AdServer;

/** The README's BuzzAdInterstitial call on the ad stand-in, after the cash-button SDK started the benefit SDK. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest extends OnStandIns {
    /**
     * Starts the load and returns the list the listener appends to. The entries arrive later, as
     * callbacks, in the order they fire, so callers wait on the list's contents.
     */
    private static List<String> load(BuzzAdInterstitial interstitial) {
        List<String> heard = new ArrayList<>();
        interstitial.load(new BuzzAdInterstitial.InterstitialAdListener() {
            public void onAdLoaded() { heard.add("loaded"); }
            public void onAdLoadFailed(AdError error) { heard.add("failed"); }
            public void onOpened() { heard.add("opened"); }
            public void onClosed() { heard.add("closed"); }
        });
        return heard;
    }

    @Test
    public void theUnitsAdShowsInADialogWithTheFeedLinkAndAUnitWithoutAdsFailsToLoad() throws Exception {
        AdServer.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Boolean[] signedIn = {null};
        CashButtonChannelingConfig.start(activity, new ZenrovelUserData("interstitial-device-1"), new ICashButtonCallbackHandler() {
            public void onSuccess() { signedIn[0] = true; }
            public void onFailure() { signedIn[0] = false; }
        });
        // Both the callback and the benefit SDK session are needed before the interstitial can
        // load.
        waitFor(() -> signedIn[0] != null && BuzzAdBenefitBase.getInstance().getCore().getAuthManager().hasSession());

        BuzzAdInterstitial interstitial = new BuzzAdInterstitial.Builder("benefit-interstitial-01").buildDialog();
        List<String> heard = load(interstitial);
        waitFor(() -> heard.contains("loaded"));
        interstitial.show(activity);
        // The latest dialog is the one show just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling the main looper lays out the dialog, so the width check can show the ad view was
        // actually measured.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.findViewById(R.id.native_ad_view).getWidth() > 0);
        assertEquals("Ballpark pizza night", ((TextView) dialog.findViewById(R.id.ad_title_text)).getText().toString());
        assertEquals("More rewards in the feed", ((TextView) dialog.findViewById(R.id.navigationTitleText)).getText().toString());
        dialog.findViewById(R.id.interstitial_ad_close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly "loaded", "opened", "closed" in that order, with no failure in between.
        assertEquals(List.of("loaded", "opened", "closed"), heard);

        List<String> empty = load(new BuzzAdInterstitial.Builder("benefit-empty-01").buildBottomSheet());
        // Waits for any callback; the assertion then allows only a single "failed".
        waitFor(() -> !empty.isEmpty());
        assertEquals(List.of("failed"), empty);
    }
}
