/*
 * These Robolectric tests drive the host app's MainActivity and check the floating cash button it
 * shows, the dashboard that button opens, and the screens the dashboard starts. Most tests begin
 * with main(), which sets a device id, starts the activity and waits until the button is attached
 * and a coin update newer than the start has arrived. Each test then clicks views and checks
 * state, dialogs, broadcasts, started activities or calls recorded by the stub servers. Every wait
 * goes through await, which advances the main looper in 100 ms steps. Preferences, the account
 * singleton and the stub servers' state live in the process, so tests that reuse a device id, or
 * that change server settings, can see what earlier tests left behind.
 */
package com.zenrovel.sdk.cashbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;
import com.renvidex.android.baseball.AppStartTest;
import com.renvidex.android.baseball.JDApplication;
import com.renvidex.android.baseball.MainActivity;
import com.renvidex.android.baseball.Preferences;
import com.renvidex.android.baseball.R;
import com.zenrovel.sdk.cashbutton.core.AppDataStore;
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType;
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository;
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout;
import com.zenrovel.sdk.cashbutton.ui.common.attendancebox.AttendanceBoxViewActivity;
import com.zenrovel.sdk.cashbutton.ui.common.cpc.QuantumBitRewardCpcViewActivity;
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeMainActivity;
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity;
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuFragment;
import com.zenrovel.sdk.cashbutton.ui.common.pick.PickMainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AdServer;
import stubserver.StubServers;


/**
 * The floating cash button on the app's main screen, its dashboard and the main tabs it opens.
 * Run in AppStartTest's sandbox (native graphics): the main screen preloads the ad library's exit
 * ad, which stays cached for the sandbox's other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashButtonScreensTest extends OnStandIns {
    /**
     * The Robolectric application, used for the content resolver that holds ANDROID_ID, for the
     * SDK's shared preferences and for the broadcasts the app has sent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test so that Firebase is set up before any activity is built.
     */
    @Before
    public void startProviders() {
        // Creates FirebaseInitProvider under the authority formed from the package name with a
        // ".firebaseinitprovider" suffix.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
    }

    /**
     * Polls for up to 300 rounds. Each round advances the main looper's clock by 100 ms, then asks
     * the supplier, and sleeps 30 ms of real time so work on other threads can advance. The loop
     * ends on the first value that is neither null nor Boolean.FALSE, and await returns that
     * value, so one call can both wait for a view and hand it back. If no round succeeds it throws
     * AssertionError, after at most 30 s of looper time.
     */
    private static <T> T await(Supplier<T> done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = done.get();
            // A supplier that returns false or null keeps the loop going; Boolean.TRUE or any
            // non-null object such as a view or fragment ends it.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(30);
        }
        throw new AssertionError("timed out");
    }

    /** MainActivity with the cash button on, for the device's user; waits for its button and the coins its cash/button answer tells. */
    private MainActivity main(String device) throws InterruptedException {
        // Set before the activity is built, so the activity reads this test's device id; tests
        // pass different strings, and reusing one gives the same device again.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        // The count is read before the start, so the later wait needs an update that comes after
        // this start and not one left over from an earlier test.
        long told = coinUpdates();
        // setup() takes the activity through create, start and resume, so the button can be
        // attached while the looper is being idled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> button(main));
        await(() -> coinUpdates() > told);
        return main;
    }

    /**
     * Returns null while the button is not in the content view. await treats that as not done yet,
     * and the first test relies on it to check that the button has gone.
     */
    private static CashButtonLayout button(MainActivity main) {
        return main.findViewById(android.R.id.content).findViewWithTag(CashButtonLayout.NAME);
    }

    /** The More tab's cash-button item, then one choice of its snooze popup. */
    private static void snoozeFromMoreTab(MainActivity main, int choice) throws InterruptedException {
        // Opening the More tab creates the recycler view later, so the list is fetched through
        // await.
        main.findViewById(R.id.tab_more).performClick();
        RecyclerView list = await(() -> main.findViewById(R.id.recycler_view));
        // Lays the list out by hand at a fixed 480 by 4000 pixels so its rows exist as children
        // before the loop searches them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        String item = main.getString(R.string.tab_text_5_12);
        // Clicks every row whose title matches the cash-button item's text; the popup then comes
        // from that click.
        for (int c = 0; c < list.getChildCount(); c++) {
            View row = list.getChildAt(c);
            if (item.contentEquals(((TextView) row.findViewById(R.id.more_title)).getText())) row.performClick();
        }
        // Uses the dialog shown most recently, which is the snooze popup opened by the row click,
        // and clicks the button given by the choice id.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    @Test
    public void buttonShowsTheBalanceGoesWhenSnoozedAndComesBackWhenOn() throws Exception {
        MainActivity main = main("screens-device-1");
        TextView balance = button(main).getBinding().avtCpBaseTvBalance;
        // The balance arrives from the server after the button is shown, so the test waits for the
        // formatted text "1,000" rather than reading it at once.
        await(() -> "1,000".contentEquals(balance.getText()));
        assertEquals(View.VISIBLE, button(main).getBinding().avtLyFloatingButton.getVisibility());

        // A day's snooze removes the button from the screen and turns the preference off.
        snoozeFromMoreTab(main, R.id.avt_cp_cspdl_bt_day);
        assertNull(button(main));
        assertFalse(JDApplication.getPreference().isCashButton());
        // Flower tells the other screens the button went, 150 ms on: before the button is put back (it would take that one too)
        await(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> String.valueOf(i.getAction()).endsWith(":cash-button-dismiss")));

        // Choosing "on" from the same popup brings the button back, and it shows the balance it
        // already had without waiting again.
        snoozeFromMoreTab(main, R.id.avt_cp_cspdl_bt_on);
        assertTrue(JDApplication.getPreference().isCashButton());
        assertEquals("1,000", button(main).getBinding().avtCpBaseTvBalance.getText().toString());

        // back closes the dashboard of the button put back
        button(main).showDashBoard();
        // The dashboard must finish loading before back is pressed, otherwise the check on its
        // state could run against a dashboard still opening.
        await(() -> dashboardLoaded(button(main)));
        main.onBackPressed();
        assertEquals(CashButtonLayout.State.HIDDEN, button(main).getState());
    }

    @Test
    public void aDaysSnoozeEndsOnTheNextStartOfTheMainScreen() throws Exception {
        // Snoozes for a day, then checks that the SDK's own config also reports the button as off.
        snoozeFromMoreTab(main("screens-device-4"), R.id.avt_cp_cspdl_bt_day);
        assertFalse(CashButtonConfig.getCashButtonState());
        // a day passes: the snooze's end is a day back
        SharedPreferences sdk = app.getSharedPreferences("zenrovel_cashbutton", Context.MODE_PRIVATE);
        // Moves the stored end of the snooze back by one day and one minute, 86,460,000 ms, so it
        // now lies in the past. The second main() passes only if the button comes back and a coin
        // update arrives; otherwise await times out.
        sdk.edit().putLong("snooze_until", sdk.getLong("snooze_until", 0) - Duration.ofDays(1).plusMinutes(1).toMillis()).commit();
        main("screens-device-4");
    }

    @Test
    public void aMemberOnTheDevicesPhoneHasAnAccountOfItsOwn() throws Exception {
        // Same device id three times: first with no member, then with a member key stored, then
        // after logout.
        main("screens-device-5");
        String device = PrefRepository.Account.INSTANCE.getUserID();
        Preferences.setUserInfo(app, Preferences.MEMBER_USER_KEY, "member-5");
        main("screens-device-5");
        String member = PrefRepository.Account.INSTANCE.getUserID();
        Preferences.logout(app);
        main("screens-device-5");
        // The member's account id differs from the device's, and logging out returns to the
        // device's id.
        assertNotEquals(device, member);
        assertEquals(device, PrefRepository.Account.INSTANCE.getUserID());
    }

    @Test
    public void tapOpensTheDashboardWhoseItemsAndTabsLandOnTheMainTabs() throws Exception {
        MainActivity main = main("screens-device-2");
        CashButtonLayout button = button(main);
        // A click on the button view expands it at once; the dashboard's items and data then
        // arrive asynchronously.
        button.getBinding().avtCpBaseCashButtonView.performClick();
        assertEquals(CashButtonLayout.State.EXPANDED, button.getState());
        ViewGroup items = button.findViewById(R.id.dashboard_content);
        await(() -> items.getChildCount() >= 4);
        await(() -> dashboardLoaded(button));

        // the seed's first item is a pick: it opens the pick list at that item
        items.getChildAt(0).performClick();
        // getNextStartedActivity takes the oldest start off the queue, so each check sees the
        // start caused by the click just before it.
        assertEquals(PickMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the seed's third item is the exchange: it opens the exchange screen
        items.getChildAt(2).performClick();
        assertEquals(ExchangeMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the dashboard's bottom tab for the inventory opens the inventory tab
        button.findViewById(R.id.avt_cp_cbml_ly_tab_menu_inventory).performClick();
        Intent landing = shadowOf(main).getNextStartedActivity();
        // Builds the tab screen from the intent the inventory tab sent, so the checks that follow
        // test what that intent selects.
        AvtDashBoardMainActivity tabs = Robolectric.buildActivity(AvtDashBoardMainActivity.class, landing).setup().get();
        assertEquals(BottomTabMenuType.INVENTORY, tabs.getCurrentTab());
        assertTrue(tabs.getSupportFragmentManager().findFragmentByTag("INVENTORY").isVisible());
        // its more tab shows the CashMore main menu
        tabs.findViewById(R.id.avt_cp_cbml_ly_tab_menu_more).performClick();
        assertTrue(tabs.getSupportFragmentManager().findFragmentByTag("MORE") instanceof MainMenuFragment);
        // its menus (app/main), answered after the inventory's items
        await(() -> ((MainMenuFragment) tabs.getSupportFragmentManager().findFragmentByTag("MORE")).getBinding().avtCmmFScrollView.getChildCount() == 2);

        // back closes the dashboard, the button stays
        main.onBackPressed();
        assertEquals(CashButtonLayout.State.HIDDEN, button.getState());
        assertEquals(View.VISIBLE, button.getBinding().avtLyFloatingButton.getVisibility());
    }

    @Test
    public void boxButtonsOpenTheCashBoxGuideAndTheAttendanceBoxPopup() throws Exception {
        MainActivity main = main("screens-device-3");
        CashButtonLayout button = button(main);
        button.showDashBoard();
        // The cash-box button shows a guide dialog, which the test recognises by its notification
        // switch.
        button.getBinding().avtCpBaseCashBoxButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.avt_cp_cbgup_switch_notify_service) != null);

        // the boxes waiting, as the reward server answers when the dashboard opens
        // three calls answer in any order: wait for all that is asserted
        await(() -> "1".contentEquals(button.getBinding().avtCpBaseCashBoxButton.getBinding().avtCpCcbblCashBoxQuantity.getText())
                && AppDataStore.AttendanceBox.INSTANCE.isAvailable() && AppDataStore.PopPopBox.INSTANCE.isAvailable());
        button.getBinding().avtCpBaseAttendanceBoxButton.performClick();
        // await returns the bottom sheet fragment once it has been added under its tag.
        androidx.fragment.app.Fragment sheet = await(() -> main.getSupportFragmentManager().findFragmentByTag("AttendanceBoxPopupDialog"));
        // The sheet's run button starts the attendance-box screen.
        sheet.requireView().findViewById(R.id.avt_cp_cabpdl_attendance_box_exe_button).performClick();
        assertEquals(AttendanceBoxViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAttendanceBoxPopupComesBackWhenTheScreenTurns() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "screens-device-5");
        // The controller is kept so the test can recreate the activity; this test skips the
        // coin-update wait in main().
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CashButtonLayout button = await(() -> button(main.get()));
        button.showDashBoard();
        await(() -> dashboardLoaded(button));
        button.getBinding().avtCpBaseAttendanceBoxButton.performClick();
        await(() -> main.get().getSupportFragmentManager().findFragmentByTag("AttendanceBoxPopupDialog"));
        // After recreation the popup fragment must be found again under the same tag in the new
        // activity's fragment manager.
        main.recreate();
        await(() -> main.get().getSupportFragmentManager().findFragmentByTag("AttendanceBoxPopupDialog"));
    }

    /** The screen's pixels where the view is. */
    private static Bitmap drawn(View root, View view) {
        // Draws the whole root into a bitmap of its own size, then crops the rectangle at the
        // view's window position. The root must have a non-zero size, and the view must lie inside
        // it, or createBitmap throws IllegalArgumentException.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return Bitmap.createBitmap(screen, at[0], at[1], view.getWidth(), view.getHeight());
    }

    @Test
    public void dashboardShowsItsBannerAdUncoveredAndTheAdServerRecordsItsImpression() throws Exception {
        // Clears the ad server's recorded events so the impression check below sees only this
        // test's events.
        AdServer.reset();
        MainActivity main = main("screens-device-4");
        CashButtonLayout button = button(main);
        button.getBinding().avtCpBaseCashButtonView.performClick();
        // The dashboard is opened by a click and is considered shown once the ad server has
        // recorded the impression for id 101.
        await(() -> AdServer.events.contains("impression:101"));
        TextView message = button.findViewById(R.id.avt_cp_cbrl_tv_guide_message);
        assertEquals("캐시를 모아 보세요!", message.getText().toString());
        // nothing else of the banner covers the ad: without the message's card and the reward banner it looks the same
        View ad = (View) button.findViewById(R.id.avt_cp_cbnl_media).getParent();
        View[] others = {button.findViewById(R.id.avt_cp_cbrl_ly_guide_mesage), button.findViewById(R.id.avt_cp_cbml_ly_cpc_banner)};
        // The compare runs inside await so that images still loading are given time to settle.
        // Each pass hides the two overlays, draws again and makes them visible again before
        // returning, so a failing pass leaves the screen as it was.
        await(() -> {
            Bitmap seen = drawn(main.getWindow().getDecorView(), ad);
            for (View other : others) other.setVisibility(View.INVISIBLE);
            Bitmap alone = drawn(main.getWindow().getDecorView(), ad);
            for (View other : others) other.setVisibility(View.VISIBLE);
            return seen.sameAs(alone);
        });
        await(() -> dashboardLoaded(button));
    }

    @Test
    public void withoutTheAdManAdTheQuantumBitBannersTapSendsThePhonesAdvertisingId() throws Exception {
        // Reaches by reflection into StubServers' static reward server and its settings object,
        // then walks to advertise, placement and inApp.
        Field reward = StubServers.class.getDeclaredField("reward"), settings = reward.getType().getDeclaredField("settings");
        reward.setAccessible(true);
        settings.setAccessible(true);
        JsonObject inApp = ((JsonObject) settings.get(reward.get(null))).getAsJsonObject("advertise")
                .getAsJsonObject("placement").getAsJsonObject("inApp");
        inApp.addProperty("cpcReward", "0"); // the AdMan stand-in answers no ad
        try {
            AppStartTest.setUpHost(app); // the phone's advertising id
            MainActivity main = main("screens-device-5");
            PrefRepository.Account.INSTANCE.setAgeVerified(true); // as the age dialog does: reward banners are for the verified
            CashButtonLayout button = button(main);
            button.getBinding().avtCpBaseCashButtonView.performClick();
            ViewGroup frame = button.findViewById(R.id.avt_cp_cbrl_frame_reward_banner);
            // Waits until the banner frame holds exactly one child and that child is an ImageView,
            // then returns it.
            View banner = await(() -> frame.getChildCount() == 1 && frame.getChildAt(0) instanceof ImageView ? frame.getChildAt(0) : null);
            banner.performClick();
            // the main screen's own starts (its tutorial) come first
            await(() -> {
                Intent opened = shadowOf(main).getNextStartedActivity();
                return opened != null && opened.getComponent().getClassName().equals(QuantumBitRewardCpcViewActivity.class.getName());
            });
            // The recorded call to /advertising/rewardCPC must carry cpc-1 and the advertising id
            // that setUpHost gives the phone.
            assertTrue(StubServers.calls.stream().anyMatch(c -> c.startsWith("/advertising/rewardCPC ")
                    && c.contains("\"cpcID\":\"cpc-1\"") && c.contains("\"deviceADID\":\"38400000-8cf0-11bd-b23e-10b96e40000d\"")));
        } finally {
            // Runs in finally so later tests in the same process get "300" again even when this
            // test fails.
            inApp.addProperty("cpcReward", "300");
        }
    }
}
