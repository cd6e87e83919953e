/*
 * Checks two local stores through their static entry points: LastLoginDataHandler's per-user
 * last-login records, read and written through the app Context, and CashButtonConfig's on/off
 * state, which is set by the buttons of the snooze popup shown on an Activity. The second test
 * shows three popups on one Activity. Each button is looked up in the newest dialog from
 * ShadowDialog, so each popup must be shown before its button is found.
 */
package com.renvidex.android.baseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.renvidex.android.baseball.handler.LastLoginDataHandler;
import com.zenrovel.sdk.cashbutton.CashButtonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's local stores: the last-login provider and the cash button's snooze setting. */
@RunWith(RobolectricTestRunner.class)
public class AppStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lastLoginRoundTripsThroughTheProvider() {
        // Starts by proving that no record exists for the key, so the true result after the insert
        // comes from that insert and not from earlier state.
        assertFalse(LastLoginDataHandler.searchUser(context, "G123"));
        LastLoginDataHandler.insertUserLastLogin(context, "G123");
        assertTrue(LastLoginDataHandler.searchUser(context, "G123"));
        long time = LastLoginDataHandler.getUserLastTime(context, "G123");
        assertTrue(time > 0);
        // isUpdate is true for the stored time itself and false for one unit less, which pins its
        // comparison exactly at the stored value.
        assertTrue(LastLoginDataHandler.isUpdate(context, "G123", String.valueOf(time)));
        assertFalse(LastLoginDataHandler.isUpdate(context, "G123", String.valueOf(time - 1)));
        // Delete returns the number of rows removed; exactly one shows that the insert stored a
        // single record for the key.
        assertEquals(1, LastLoginDataHandler.deleteLastLogin(context, "G123"));
        assertFalse(LastLoginDataHandler.searchUser(context, "G123"));
    }

    @Test
    public void snoozePopupChoiceSetsTheCashButtonState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambdas count callbacks, because a captured local must be
        // effectively final.
        final int[] calls = {0};

        CashButtonConfig.showCashButtonSnoozePopup(activity, () -> calls[0]++);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The day button must run the callback once, close its dialog and leave the button state
        // off.
        dialog.findViewById(R.id.avt_cp_cspdl_bt_day).performClick();
        assertEquals(1, calls[0]);
        assertFalse(dialog.isShowing());
        assertFalse(CashButtonConfig.getCashButtonState());

        CashButtonConfig.showCashButtonSnoozePopup(activity, () -> calls[0]++);
        ShadowDialog.getLatestDialog().findViewById(R.id.avt_cp_cspdl_bt_on).performClick();
        assertTrue(CashButtonConfig.getCashButtonState());

        CashButtonConfig.showCashButtonSnoozePopup(activity, () -> calls[0]++);
        ShadowDialog.getLatestDialog().findViewById(R.id.avt_cp_cspdl_bt_off).performClick();
        assertFalse(CashButtonConfig.getCashButtonState());
        // Three popups with one press each, so the callback ran once per choice, whichever button
        // was pressed.
        assertEquals(3, calls[0]);
    }
}
