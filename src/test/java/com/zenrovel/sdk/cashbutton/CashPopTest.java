/*
 * Drives the cash button's CashPop end to end. setUp clears the benefit SDK's cached component and
 * installs a WorkManager that runs work inline. Each test then builds MainActivity, waits for the
 * view tagged CashButtonLayout.NAME, marks the account age-verified and sets the overlay grant
 * before tapping the pop-pop box and its switch. Robolectric only records startService and
 * startActivity calls, so startedCashPop reads the recorded service intent and the test builds the
 * service and the feed activity from those intents itself. await and waitFor advance the main
 * looper between polls while network answers arrive on other threads.
 */
package com.zenrovel.sdk.cashbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.renvidex.android.baseball.MainActivity;
import com.renvidex.android.baseball.R;
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository;
import com.zenrovel.sdk.cashbutton.core.service.CashPopControlService;
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.pop.PopContentActivity;
import com.zenvitec.buzzad.benefit.pop.PopControlService;
import com.zenvitec.buzzad.benefit.pop.permission.BuzzPermissionActivity;
import com.zenvitec.buzzad.benefit.pop.di.PopComponentProvider;
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager;
import com.zenvitec.buzzad.benefit.pop.util.PopRemoteConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem;
import com.zenvitec.dagger.base.Injection;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.time.Duration;
import java.util.function.Supplier;

import io.mattcarroll.hover.HoverView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;


/**
 * The CashPop from the dashboard's pop-pop box guide: its switch starts the benefit pop's service
 * with the floating icon, whose feed shows the cash button's bottom bar; a reboot brings it back
 * and the switch turns it off. Run in AppStartTest's sandbox (native graphics): the main screen
 * preloads the ad library's exit ad, which stays cached for the sandbox's other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashPopTest extends OnStandIns {
    /**
     * The Robolectric application whose shadow records the started services, activities and
     * broadcasts that the helpers below drain.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Sets up the Firebase init provider under the authority package name plus
        // ".firebaseinitprovider", so Firebase is initialised before MainActivity is built.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        // the benefit SDK keeps its first init for the process: let the cash button's init run anew
        Field component = BuzzAdBenefitBase.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(BuzzAdBenefitBase.getInstance(), null);
        // WorkManager as its startup provider sets it up (the pop's periodic restart), running work at once
        Executor now = Runnable::run;
        // The same inline Executor serves as the configuration's executor, its task executor and
        // the WorkManagerTaskExecutor, so enqueued work runs on the calling thread before enqueue
        // returns.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder()
                .setExecutor(now).setTaskExecutor(now).build(), new WorkManagerTaskExecutor(now), true));
    }

    /**
     * Polls at most 300 times, each pass advancing the main looper by 100 ms and then sleeping 30
     * ms of real time, so it gives up after about 30 s of looper time. It returns the first value
     * that is neither null nor Boolean.FALSE, so it serves both view lookups and boolean
     * conditions; otherwise it throws "timed out".
     */
    private static <T> T await(Supplier<T> done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = done.get();
            // A view is returned as soon as it is non-null, while a Boolean counts only when true;
            // for example, a lookup that yields null twice returns on the third pass.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(30);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Each getNextStartedService call removes one intent from the shadow's queue, so intents for
     * other services ahead of the CashPop's are consumed and lost to later calls. Returning null
     * when the queue runs dry lets await keep polling.
     */
    private Intent startedCashPop() {
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent().getClassName().equals(CashPopControlService.class.getName())) return i;
        }
        return null;
    }

    /**
     * The floating icon is the HoverView among the views added to the window manager; null when
     * none is attached, as after the service is destroyed.
     */
    private HoverView icon() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return (HoverView) wm.getViews().stream().filter(v -> v instanceof HoverView).findFirst().orElse(null);
    }

    /** The ads (or articles) of the pop feed's list, wherever under the screen the feed puts it. */
    private static int feedItems(PopContentActivity pop, boolean articles) {
        RecyclerView list = pop.getWindow().getDecorView().findViewById(com.zenvitec.buzzad.benefit.presentation.feed.R.id.feedList);
        int count = 0;
        // The list and the adapter are checked on every pass, so a feed without its list or
        // adapter counts 0 instead of throwing. An item counts when its being an article matches
        // the flag: for view types ad, article, ad, passing false counts 2.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if ((list.getAdapter().getItemViewType(i) == FeedListItem.VIEW_TYPE_ARTICLE) == articles) count++;
        }
        return count;
    }

    /**
     * Looks up the pop provider registered under "BuzzAdBenefit-pop", gets its component for the
     * pop unit id stored in PrefRepository and returns that component's opt-in manager; the cast
     * has no null check, so the provider must already be registered.
     */
    private BuzzAdPopOptInManager optIn() {
        return ((PopComponentProvider) Injection.getProviderMap().get("BuzzAdBenefit-pop"))
                .getPopComponent(app, PrefRepository.BuzzBenefit.INSTANCE.getPopUnitID()).popOptInManager();
    }

    @Test
    public void guideSwitchStartsCashPopWithItsBarRebootBringsItBackSwitchOffStopsIt() throws Exception {
        // Each test puts a different ANDROID_ID before its screen is built, so the device id
        // differs between tests.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "cashpop-device");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CashButtonLayout button = await(() -> main.findViewById(android.R.id.content).findViewWithTag(CashButtonLayout.NAME));
        PrefRepository.Account.INSTANCE.setAgeVerified(true);
        // The overlay grant decides whether the switch starts the service at once, as here, or
        // opens the permission screen, as in the third test.
        ShadowSettings.setCanDrawOverlays(true);

        button.getBinding().avtCpBasePoppopBoxButton.performClick();
        // The switch is read from ShadowDialog's latest dialog, so no other dialog may open
        // between the box tap and this line.
        SwitchCompat cashPopSwitch = ShadowDialog.getLatestDialog().findViewById(R.id.avt_cp_cpbgpd_switch_cashpop_service);
        cashPopSwitch.performClick();
        assertTrue(cashPopSwitch.isChecked());
        Intent started = await(this::startedCashPop);
        // create, then startCommand with flags 0 and start id 1, runs the service as the platform
        // would for the recorded intent.
        ServiceController<CashPopControlService> service =
                Robolectric.buildService(CashPopControlService.class, started).create().startCommand(0, 1);
        // A recorded foreground notification shows the start command put the service in the
        // foreground.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        // A down at (10, 10) and an up 50 ms later with the same down time form a tap on the icon,
        // which starts PopContentActivity.
        long now = SystemClock.uptimeMillis();
        icon().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        icon().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent feed = shadowOf(app).getNextStartedActivity();
        assertEquals(PopContentActivity.class.getName(), feed.getComponent().getClassName());
        // The recorded intent is built into the activity here, because the shadow only records the
        // start.
        PopContentActivity pop = Robolectric.buildActivity(PopContentActivity.class, feed).setup().get();
        TextView balance = pop.findViewById(R.id.avt_cp_cctbl_cashpop_tv_toolbar_balance);
        assertEquals("1,000", balance.getText().toString());
        assertEquals(View.VISIBLE, pop.findViewById(R.id.avt_ccbul_cashpop_bottom_utility_cashbutton_view).getVisibility());
        assertEquals(View.VISIBLE, pop.findViewById(R.id.avt_ccbul_cashpop_bottom_utility_ticket_view).getVisibility()); // the user holds tickets
        // the pop's feed: the unit's FeedFragment under the toolbar lists the preloaded ads and the articles
        assertTrue(pop.getSupportFragmentManager().getFragments().get(0) instanceof com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment);
        // The feed fills asynchronously, so both counts are taken again on every pass until there
        // are at least two ads and two articles.
        waitFor(() -> feedItems(pop, false) >= 2 && feedItems(pop, true) >= 2);
        // its toolbar: the settings item (no pedometer or potto in the config; the roulette only when available)
        ViewGroup items = (ViewGroup) ((ViewGroup) pop.findViewById(R.id.toolbarRightMenuLayout)).getChildAt(0);
        assertEquals(2, items.getChildCount());
        assertEquals(View.GONE, items.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, items.getChildAt(1).getVisibility());
        // the user's session is ready: the pop's remote config is fetched
        waitFor(() -> PopRemoteConfig.getInstance().getBoolean("buzzad_feed_new_ui_enabled", false));
        assertTrue(optIn().isPopEnabled());

        // killed, then the phone reboots: the boot receiver brings the CashPop back
        service.destroy();
        assertEquals(null, icon());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The earlier start was already drained by the first await, so only a start caused by the
        // boot broadcast can match here.
        assertNotNull(await(this::startedCashPop));

        // The dialog is still held, so a second click on the same switch turns it off: a stop of
        // CashPopControlService is recorded, the notification-bar preference is cleared and the
        // opt-in is disabled.
        cashPopSwitch.performClick();
        assertEquals(CashPopControlService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(PrefRepository.Account.INSTANCE.getAllowCashPopNotificationBar());
        assertFalse(optIn().isPopEnabled());
    }

    @Test
    public void startedAgainTheCashPopOpensItsFeedOnceFromTheNotificationBar() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "cashpop-device-3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CashButtonLayout button = await(() -> main.findViewById(android.R.id.content).findViewWithTag(CashButtonLayout.NAME));
        PrefRepository.Account.INSTANCE.setAgeVerified(true);
        ShadowSettings.setCanDrawOverlays(true);
        button.getBinding().avtCpBasePoppopBoxButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.avt_cp_cpbgpd_switch_cashpop_service).performClick();
        ServiceController<CashPopControlService> service =
                Robolectric.buildService(CashPopControlService.class, await(this::startedCashPop)).create().startCommand(0, 1).startCommand(0, 2);
        while (shadowOf(app).getNextStartedActivity() != null) ;

        // Sends the content intent of the notification posted under
        // PopControlService.NOTIFICATION_ID, and the idle runs what it triggers.
        shadowOf(app.getSystemService(NotificationManager.class)).getNotification(PopControlService.NOTIFICATION_ID).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PopContentActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // An empty queue after the one PopContentActivity start shows the feed opened once despite
        // the two start commands.
        assertNull(shadowOf(app).getNextStartedActivity());
        service.destroy();
    }

    @Test
    public void backFromTheOverlayPermissionTheGuideSwitchStartsTheCashPop() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "cashpop-device-2");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        CashButtonLayout button = await(() -> screen.get().findViewById(android.R.id.content).findViewWithTag(CashButtonLayout.NAME));
        PrefRepository.Account.INSTANCE.setAgeVerified(true);
        // Without the overlay grant, the switch sends the user to the permission screen and stays
        // unchecked.
        ShadowSettings.setCanDrawOverlays(false);

        button.getBinding().avtCpBasePoppopBoxButton.performClick();
        SwitchCompat cashPopSwitch = ShadowDialog.getLatestDialog().findViewById(R.id.avt_cp_cpbgpd_switch_cashpop_service);
        cashPopSwitch.performClick();
        // the benefit SDK's permission screen: the user allows the overlay and comes back
        assertEquals(BuzzPermissionActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(cashPopSwitch.isChecked());
        screen.pause().stop().get().getWindow().getDecorView().setVisibility(View.INVISIBLE); // as the platform hides a stopped screen
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSettings.setCanDrawOverlays(true);
        // After the grant, the screen is brought back through restart, start, resume and visible;
        // the switch must then start the service and show as checked.
        screen.restart().start().resume().visible();
        assertNotNull(await(this::startedCashPop));
        assertTrue(cashPopSwitch.isChecked());
    }
}
