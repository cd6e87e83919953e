/*
 * Checks CashMore's main menu and first-run guide, the entry card, the service notification's tap,
 * the cash-pop notification-settings popup, the draggable overlay button and the message dialog's
 * title, each from a MainActivity with the cash button shown. It uses the same await and main()
 * helpers as the screen tests: a per-device id, then waiting for the button and a fresh coin
 * update. Started activities are checked by consuming Robolectric's queue of started intents, and
 * activities that were started are built from those intents. After each test the SDK type is
 * reset, so later tests start with the cash button again.
 */
package com.zenrovel.sdk.cashbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.provider.FirebaseInitProvider;
import com.renvidex.android.baseball.MainActivity;
import com.renvidex.android.baseball.R;
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper;
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper;
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData;
import com.zenrovel.sdk.cashbutton.core.widget.adboard.NativeBannerView;
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog;
import com.zenrovel.sdk.cashbutton.ui.CashButtonCardView;
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout;
import com.zenrovel.sdk.cashbutton.ui.CashButtonOverlayLayout;
import com.zenrovel.sdk.cashbutton.ui.cashbutton.CashButtonMainActivity;
import com.zenrovel.sdk.cashbutton.ui.cashmore.CashMoreGuideDialog;
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuFragment;
import com.zenrovel.sdk.cashbutton.ui.common.pick.PickMainActivity;

import java.time.Duration;
import java.util.function.Supplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * CashMore's main menu and guide, the entry card, the notification bar's tap and the notification
 * settings popup, each from the app's main screen with the cash button on (as CashButtonScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashMoreTest extends OnStandIns {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
    }

    @After
    public void cashButtonAgain() {
        // Runs after every test, so the next main screen starts with the SDK type set to
        // LOGIN_TYPE1, whatever a test's calls left behind.
        ZenrovelSDK.INSTANCE.setSdkType(ZenrovelSDK.SDKType.LOGIN_TYPE1);
    }

    /**
     * Same polling as in the screen tests: 300 rounds of 100 ms of looper time plus a 30 ms real
     * sleep. It returns the first value that is neither null nor FALSE.
     */
    private static <T> T await(Supplier<T> done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = done.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(30);
        }
        throw new AssertionError("timed out");
    }

    private MainActivity main(String device) throws InterruptedException {
        // Setting the device id before the build gives each test its own account.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        long told = coinUpdates();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> button(main));
        await(() -> coinUpdates() > told); // the coins its cash/button answer tells
        return main;
    }

    private static CashButtonLayout button(MainActivity main) {
        return main.findViewById(android.R.id.content).findViewWithTag(CashButtonLayout.NAME);
    }

    private static String started(MainActivity main) {
        // Consumes the next started intent and throws a NullPointerException if nothing was
        // started.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cashMoreMainShowsItsGuideOnceAndItsMenusLand() throws Exception {
        MainActivity main = main("cashmore-device-1");
        // A one-element array, so the anonymous callback can set the flag that await polls.
        boolean[] loaded = {false};
        CashMoreConfig.INSTANCE.preLoad(main, new ZenrovelUserData("cashmore-user-1"), new CashMoreConfig.ICashMoreCallbackHandler() {
            public void onSuccess() { loaded[0] = true; }
            public void onFailure() { }
        });
        await(() -> loaded[0]);
        // The button is shown only after preLoad has succeeded, and before showMain starts the
        // main screen.
        CashMoreConfig.INSTANCE.showButton(main, null, false, -999f, -999f);
        CashMoreConfig.INSTANCE.showMain(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent showMain started is fed back in, so the CashMore screen is built exactly as
        // it was asked for.
        CashButtonMainActivity screen = Robolectric.buildActivity(CashButtonMainActivity.class, intent).setup().get();
        MainMenuFragment menu = (MainMenuFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The two menus arrive asynchronously. The header's tab count is only checked after they
        // have arrived.
        await(() -> menu.getBinding().avtCmmFScrollView.getChildCount() == 2);
        assertEquals(3, menu.getBinding().avtCmMfHeader.getBinding().avtCmMfLyTabItems.getChildCount());

        // the guide: a page per shown menu and the box, the last one closes it
        CashMoreGuideDialog guide = await(() -> (CashMoreGuideDialog) screen.getSupportFragmentManager().findFragmentByTag(CashMoreGuideDialog.NAME));
        // The guide's pages are child fragments; f0 is the one holding the first page.
        Fragment first = await(() -> guide.getChildFragmentManager().findFragmentByTag("f0"));
        assertEquals(screen.getString(R.string.avt_cm_guide_cash_description), ((TextView) first.requireView().findViewById(R.id.avtCmGaTvDescription)).getText().toString());
        // Four clicks on next step through the pages, and the last click closes the guide.
        for (int page = 0; page < 4; page++) guide.requireView().findViewById(R.id.avtCmGaBtNext).performClick();
        // Closing is awaited, because removing the dialog fragment is posted rather than done at
        // once.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(CashMoreGuideDialog.NAME) == null);

        // the cash-use menu, titled as its tab; its first item is the pick
        assertEquals(screen.getString(R.string.avt_cm_tab_cash_use), ((TextView) menu.getBinding().avtCmmFScrollView.getChildAt(0).findViewById(R.id.avtCmWucTvSection)).getText().toString());
        ViewGroup cashUse = menu.getBinding().avtCmmFScrollView.getChildAt(0).findViewById(R.id.avtCmWucLyListItemContainer);
        cashUse.getChildAt(0).performClick();
        assertEquals(PickMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entryCardOpensTheDashboardScreen() throws Exception {
        MainActivity main = main("card-device-1");
        // Built in code with no attributes and added under the content view, so it is attached
        // before load inflates its content.
        CashButtonCardView card = new CashButtonCardView(main, null);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(card);
        card.load(main);
        await(() -> card.getChildCount() > 0);
        card.findViewById(R.id.avatcb_native_toolbar).performClick();
        // peek leaves the intent in the queue, so started() can still consume and check it below.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CashButtonMainActivity.class.getName(), started(main));
        // The banner's load is awaited after the tap, so the tap does not depend on the ad having
        // loaded.
        await(() -> ((NativeBannerView) card.findViewById(R.id.avatcb_native_banner)).isLoaded());
    }

    @Test
    public void notificationBarTapOpensTheDashboard() throws Exception {
        MainActivity main = main("notify-device-1");
        // Builds the service notification and fires its content PendingIntent directly, as a tap
        // on it would.
        NotifyHelper.INSTANCE.getServiceNotification(main).build().contentIntent.send();
        await(() -> button(main).getState() == CashButtonLayout.State.EXPANDED);
        await(() -> dashboardLoaded(button(main)));
    }

    @Test
    public void cashPopSwitchWithoutNotificationsAsksForTheirSettings() throws Exception {
        MainActivity main = main("notify-device-2");
        // Notifications are turned off before the popup opens, so turning the switch on leads to
        // the settings prompt.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        button(main).showDashBoard();
        await(() -> dashboardLoaded(button(main)));
        button(main).getBinding().avtCpBasePoppopBoxButton.performClick();
        ((SwitchCompat) ShadowDialog.getLatestDialog().findViewById(R.id.avt_cp_cpbgpd_switch_cashpop_service)).setChecked(true);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.avt_cp_cpns_tv_popup_launch_setting).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // Opening the settings also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    private static void touch(View view, int action, int x, int y) {
        // The events use down and event time 0 and no meta state. Only action and position vary
        // between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void overlayButtonOpensTheMainScreenAndGoesOnTheDropZone() throws Exception {
        MainActivity main = main("overlay-device-1");
        // Overlay permission is granted in the shadow settings before the overlay button is asked
        // for.
        ShadowSettings.setCanDrawOverlays(true);
        View[] shown = {null};
        // The callback receives the view that was shown, which is kept so the overlay can be
        // driven below.
        CashButtonChannelingConfig.showCashButton(main, view -> shown[0] = view, true, -999f, -999f);
        CashButtonOverlayLayout overlay = (CashButtonOverlayLayout) shown[0];
        View zone = overlay.getBinding().avtCpBaseWrapDragZone;
        touch(zone, MotionEvent.ACTION_DOWN, 10, 10);
        // Down and up at the same point with no move count as a tap on the overlay.
        touch(zone, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(CashButtonMainActivity.class.getName(), started(main));

        touch(zone, MotionEvent.ACTION_DOWN, 10, 10);
        // Moving far from the press starts a drag. The drop zone is then awaited until it has a
        // nonzero height.
        touch(zone, MotionEvent.ACTION_MOVE, 200, 600);
        View drop = await(() -> overlay.getBinding().avtCpBaseDropZoneView.getHeight() > 0 ? overlay.getBinding().avtCpBaseDropZoneView : null);
        // Released 5 px inside the drop zone's top-left corner.
        touch(zone, MotionEvent.ACTION_UP, drop.getLeft() + 5, drop.getTop() + 5);
        // The overlay being detached from its window shows that the drop removed the button.
        await(() -> !overlay.isAttachedToWindow());
    }

    @Test
    public void messageDialogTitleShowsAsItsSubject() throws Exception {
        MainActivity main = main("message-device-1");
        MessageDialog dialog = MessageDialogHelper.INSTANCE.confirm(main, "message", () -> Unit.INSTANCE);
        // The title is set after the dialog was made, and the check shows the subject view follows
        // setTitle.
        dialog.setTitle("title");
        assertEquals("title", ((TextView) dialog.findViewById(R.id.avt_cp_cmdl_tv_subject)).getText().toString());
    }
}
