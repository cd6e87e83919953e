/*
 * Tests the push feature's two workers under Robolectric, with a WorkManager whose executors run
 * each task on the calling thread. initSdk must be called before any work. It resets the stub
 * server and static state left by other tests. It then inits the SDK with one feed unit and the
 * given push unit, and signs in a fixed user. Last, it installs the inline WorkManager as the
 * global one, so work the SDK enqueues lands there. The tests then start that work by id and read
 * its effects from Robolectric's shadows: started services, foreground notifications, and active
 * notifications.
 */
package com.zenvitec.buzzad.benefit.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.zenrovel.sdk.cashbutton.OnStandIns;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfig;
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.pop.PopControlService;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.notification.NotificationWorker;
import com.zenvitec.buzzad.benefit.presentation.notification.PushConfig;
import com.zenvitec.buzzad.benefit.presentation.notification.service.DefaultPushService;
import com.zenvitec.buzzad.benefit.presentation.notification.service.PushService;
import com.zenvitec.buzzad.benefit.presentation.notification.service.PushServiceUseCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import stubserver.AdServer;

/**
 * The reward push: the service use case's update worker starts the push service in the
 * foreground, and the notification worker posts the reward push of the schedule's entry for the
 * hour once the feed unit has an ad to show, and nothing for a unit without ads.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends OnStandIns {
    /**
     * Robolectric's application serves as the context for the SDK, the work manager and the system
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * initSdk replaces this on each call. The tests start work on it directly by id.
     */
    private WorkManagerImpl workManager;

    private void initSdk(String pushUnit) throws Exception {
        AdServer.reset();
        // This clears the private component field of the shared singleton before each init. The
        // instance outlives tests, and the second test inits twice with different push units.
        Field component = BuzzAdBenefitBase.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(BuzzAdBenefitBase.getInstance(), null);
        // no pop service left running by another test class of the run (the push gives way to it)
        Field popRunning = PopControlService.class.getDeclaredField("running");
        popRunning.setAccessible(true);
        // The field is static, so it is set with a null target.
        popRunning.set(null, false);
        BuzzAdBenefit.init(app, new BuzzAdBenefitConfig.Builder("app-baseball")
                .add(new FeedConfig.Builder("300101").build())
                .add(new PushConfig.Builder(pushUnit).build()).build());
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(null).userId("fan01").build());
        waitFor(() -> BuzzAdBenefitBase.getInstance().getCore().getAuthManager().hasSession());
        // This Executor runs every task inline, so scheduling and database work finish inside the
        // calling method.
        Executor now = Runnable::run;
        // The final true is WorkManagerImpl's useTestDatabase flag, which keeps the work database
        // in memory for this test.
        workManager = new WorkManagerImpl(app, new Configuration.Builder()
                .setExecutor(now).setTaskExecutor(now).build(), new WorkManagerTaskExecutor(now), true);
        // With the delegate set, WorkManager.getInstance returns this instance, for both the SDK's
        // calls and the test's.
        WorkManagerImpl.setDelegate(workManager);
    }

    @Test
    public void updateWorkerStartsPushServiceInForeground() throws Exception {
        initSdk("300101");
        // The unique work is named after the PushServiceUseCase class, and the lookup on the next
        // line depends on that name.
        new PushServiceUseCase(PushConfig.DEFAULT_PUSH_SERVICE_CLASS).enqueueServiceUpdateWork(app);
        WorkInfo work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(PushServiceUseCase.class.getName()).get().get(0);
        // as work-testing's TestDriver does: run the enqueued work now (the host has no job scheduler)
        workManager.startWork(work.getId().toString());
        // Robolectric only records startService calls, so the service is built from the recorded
        // intent below.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DefaultPushService.class.getName(), started.getComponent().getClassName());

        // startCommand passes flags 0 and start id 1. The foreground notification the service
        // posts is what the shadow then reports.
        PushService service = Robolectric.buildService(DefaultPushService.class, started).create().startCommand(0, 1).get();
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertNotNull(foreground);
        // The foreground notification's tap opens the fullscreen feed. The saved intent is read
        // from its PendingIntent.
        Intent feed = shadowOf(foreground.contentIntent).getSavedIntent();
        assertEquals("com.zenvitec.buzzad.benefit.presentation.feed.FeedFullscreenActivity", feed.getComponent().getClassName());
    }

    @Test
    public void notificationWorkerPostsRewardPushOnlyForUnitWithAds() throws Exception {
        initSdk("300102");
        // Unit 300102 has no ads on the stub server, so the worker finishes with no active
        // notification.
        assertEquals(0, runNotificationWorker());
        // The SDK is inited again with the unit that has ads. Nothing from the first run is
        // active, so the count below starts from zero.
        initSdk("300101");
        // a schedule in the push's data store, as a remote config keeps it: the entry of this hour is posted
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Set<Integer> now = Set.of(hour, (hour + 1) % 24), others = new HashSet<>();
        // The other entry takes every remaining hour, so each hour of the day falls in exactly one
        // entry. For hour 23 that is 1 through 22.
        for (int h = 0; h < 24; h++) if (!now.contains(h)) others.add(h);
        // The store is named by the app id given to init, and the schedule is kept under the
        // push_remote_config key.
        new PreferenceStore(app, "app-baseball").set("push_remote_config", new PushRemoteConfig(List.of(
                new PushRemoteConfigEntry(others, "Later rewards", "Another hour", null),
                new PushRemoteConfigEntry(now, "Rewards of the hour", "This hour", null))));
        assertEquals(1, runNotificationWorker());
        // The push is posted under the default notification id and carries the title of the entry
        // for the current hour.
        Notification push = shadowOf(notifications()).getNotification(PushConfig.DEFAULT_NOTIFICATION_ID);
        assertEquals("Rewards of the hour", shadowOf(push).getContentTitle().toString());
    }

    private int runNotificationWorker() throws Exception {
        // The request is enqueued on the global manager and then started by id directly, since the
        // inline manager does not run it by itself.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(NotificationWorker.class).build();
        WorkManager.getInstance(app).enqueue(work);
        workManager.startWork(work.getStringId());
        // The wait ends at any terminal state, success or failure. The future's checked exceptions
        // become an AssertionError, because the condition cannot throw them.
        waitFor(() -> {
            try {
                return WorkManager.getInstance(app).getWorkInfoById(work.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The count of active notifications is the worker's visible result; the callers assert 0
        // or 1.
        return notifications().getActiveNotifications().length;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
