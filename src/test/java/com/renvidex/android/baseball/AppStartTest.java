/*
 * Drives the app's start screens under Robolectric with native graphics, so screenshots hold real
 * pixels. StubServers is started once per class, and before each test setUpHost prepares the
 * application as a device would be at process start. Each test builds the next activity from the
 * Intent the previous screen started and asserts it by class name. await and settle pump the main
 * looper while server answers arrive on other threads.
 */
package com.renvidex.android.baseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;
import com.renvidex.android.baseball.adapter.MyTeamAdapter;
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.time.Duration;
import java.util.function.Supplier;

import stubserver.StubServers;

/**
 * The app's start under Robolectric against the stand-in servers (stubs/server): IntroActivity,
 * then the permission and team screens of a fresh install into MainActivity, or straight into
 * MainActivity once a team is saved. Each screen reached is saved as target/screens/<name>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServers() {
        try {
            StubServers.start();
        } catch (IllegalStateException e) {
            // another test class of this run (another Robolectric sandbox) may already serve them
            try (Socket ignored = new Socket("127.0.0.1", 443)) {
                // they answer
            } catch (Exception notServing) {
                throw e;
            }
        }
    }

    @AfterClass
    public static void stopServers() {
        // Runs after the class's last test.
        StubServers.stop();
    }

    @Before
    public void setUpTheHost() {
        // Runs before every test, so each test starts from the same host setup.
        setUpHost(app);
    }

    /**
     * The host as a phone is when Android starts the process: the app holds its install-time
     * permission INTERNET; the manifest's Firebase and Facebook init providers run; the phone has an
     * IMEI and an ANDROID_ID; and Google Play services (a plain stand-in here) answers the
     * instance-id registration that firebase-iid binds to with a token, and, with the Play Store
     * installed, the advertising-id service with the phone's advertising id (tracking not limited).
     */
    public static void setUpHost(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        // Fixed identifiers mean every run reads the same device identity.
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("356938035643809");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(12451000); // a version that takes the registration over a bound Messenger
        shadowOf(app.getPackageManager()).installPackage(gms);
        // Treats every message as a registration. The reply echoes request.arg1 so the caller can
        // pair it with its request, and its registration_id ends with the appid from the request's
        // data bundle.
        Messenger playServices = new Messenger(new Handler(Looper.getMainLooper(), request -> {
            Bundle token = new Bundle();
            token.putString("registration_id", "stand-in-token:" + request.getData().getBundle("data").getString("appid"));
            Message reply = Message.obtain(null, 0, request.arg1, 0);
            reply.getData().putBundle("data", token);
            try {
                request.replyTo.send(reply);
            } catch (RemoteException e) {
                // A reply that cannot be sent fails the test instead of leaving the app waiting.
                throw new AssertionError(e);
            }
            return true;
        }));
        // Binding to the REGISTER intent aimed at the gms package now connects to this Messenger's
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "com.google.android.gms.gcm.GcmService"), playServices.getBinder());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        Binder advertisingId = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Every transaction succeeds without an exception; code 1 gets the id string and
                // any other code gets the int 0.
                reply.writeNoException();
                if (code == 1) reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d"); else reply.writeInt(0);
                return true;
            }
        };
        // Binding to the advertising-id START intent aimed at the gms package reaches this Binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "com.google.android.gms.ads.identifier.service.AdvertisingIdService"), advertisingId);
    }

    @Test
    public void freshInstallGoesThroughPermissionAndMyTeamToMain() {
        // With no team saved, intro must lead to the permission screen.
        Intent next = launchIntro("1_intro");
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());

        PermissionActivity permission = show(PermissionActivity.class, next, "2_permission");
        // the agree button goes on only once the phone-state permission is granted
        permission.findViewById(R.id.btn_agree).performClick();
        // A null next activity proves the first click started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        permission.findViewById(R.id.btn_agree).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyTeamActivity.class.getName(), next.getComponent().getClassName());

        MyTeamActivity myTeam = Robolectric.buildActivity(MyTeamActivity.class, next).setup().get();
        RecyclerView teams = myTeam.findViewById(R.id.recycler_view);
        // The team rows come from a server answer, so the test waits for them before clicking the
        // first one.
        await(() -> teams.getChildCount() > 0);
        settle();
        screenshot(myTeam, "3_my_team");
        teams.getChildAt(0).performClick();
        idle();
        // The first row opens a DialogFragment tagged "team"; its btn_right confirms, saves the
        // team seq and starts MainActivity.
        DialogFragment dialog = (DialogFragment) myTeam.getSupportFragmentManager().findFragmentByTag("team");
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.btn_right).performClick();
        idle();
        assertFalse(Preferences.getMyTeamSeq(app).isEmpty());
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = show(MainActivity.class, next, "4_main_home");
        // the first launch shows the tutorial over the main screen
        Intent tutorial = shadowOf(app).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        show(TutorialActivity.class, tutorial, "5_tutorial");
        // tabs and names are paired by index, giving one screenshot per tab.
        int[] tabs = {R.id.tab_schedule, R.id.tab_rank, R.id.tab_news, R.id.tab_more};
        String[] names = {"6_main_schedule", "7_main_rank", "8_main_news", "9_main_more"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            screenshot(main, names[i]);
        }
        // After tab_more, the last tab clicked, the fragment tagged "m" must be in the manager.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("m"));
    }


    @Test
    public void aTeamPickedBeforeTheScreenTurnsIsSavedByTheRestoredDialog() {
        ActivityController<MyTeamActivity> controller = Robolectric.buildActivity(MyTeamActivity.class).setup();
        RecyclerView teams = controller.get().findViewById(R.id.recycler_view);
        await(() -> teams.getChildCount() > 0);
        teams.getChildAt(0).performClick();
        idle();
        // Read before recreate, since the list and its adapter are rebuilt with the new activity.
        String picked = ((MyTeamAdapter) teams.getAdapter()).getValueAt(0).getTeam_ifno_seq();
        // recreate destroys and rebuilds the activity as a configuration change does. The fragment
        // manager restores the "team" dialog, and its confirm must still save the team picked
        // before.
        controller.recreate();
        RecyclerView shown = controller.get().findViewById(R.id.recycler_view);
        await(() -> shown.getChildCount() > 0);
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("team");
        dialog.requireView().findViewById(R.id.btn_right).performClick();
        idle();
        assertEquals(picked, Preferences.getMyTeamSeq(app));
    }
    @Test
    public void savedTeamGoesStraightToMain() {
        // With the permission granted and a team seq saved, intro skips the permission and team
        // screens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Preferences.setMyTeamSeq(app, "319");
        Intent next = launchIntro("intro_saved_team");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = show(MainActivity.class, next, "main_saved_team");
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("h"));
        // the cash button is on: the main screen signs the device's user into the cash-button SDK
        await(() -> !PrefRepository.Account.INSTANCE.getUserID().isEmpty());

        // back on the main screen asks in the ad library's exit dialog; its exit button leaves
        main.onBackPressed();
        settle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The dialog alone must not finish the activity; only its exit button does.
        assertFalse(main.isFinishing());
        exit.findViewById(R.id.adx_close_positive).performClick();
        assertTrue(main.isFinishing());
    }

    /** Starts the launcher and waits for the boot call's answer to send it on. */
    private Intent launchIntro(String shot) {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        screenshot(intro, shot);
        // await keeps polling while getNextStartedActivity returns null, for up to 20 s.
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        assertTrue(intro.isFinishing());
        return next;
    }

    private <T extends AppCompatActivity> T show(Class<T> type, Intent intent, String shot) {
        // setup takes the activity through create, start and resume and makes it visible; settle
        // then lets the screen's requests answer before the shot.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        screenshot(activity, shot);
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's requests to the stand-in servers come back (they answer on other threads). */
    static void settle() {
        // Always runs the full 3 s of real time. Each pass advances the main looper's clock by 100
        // ms and sleeps 20 ms, so about 150 passes move the looper forward by up to about 15 s.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    /**
     * Returns the first value that is neither null nor Boolean.FALSE, so one helper waits for a
     * condition (returning TRUE) or for an object such as an Intent. After 20 s of real time it
     * fails with an AssertionError.
     */
    public static <T> T await(Supplier<T> done) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = done.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            sleep();
        }
        throw new AssertionError("timed out waiting for the stand-in server's answer");
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Catching the exception clears the interrupt status, so it is set again here.
            Thread.currentThread().interrupt();
        }
    }

    private static void screenshot(Activity activity, String name) {
        // Runs pending main-looper work, such as layout, before drawing.
        idle();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has not been laid out and its width or height is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs does nothing if the folder already
        // exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
