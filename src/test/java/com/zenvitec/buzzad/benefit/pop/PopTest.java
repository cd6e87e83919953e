/*
 * Robolectric tests of BuzzAdPop and its control service. Before each test, WorkManager is
 * installed with executors that run on the calling thread, and the SDK is initialised anew with a
 * PopConfig for unit 300101. With the overlay permission, showPop starts DefaultPopControlService,
 * which runs in the foreground, adds one HoverView to the window manager that opens
 * PopContentActivity on a tap, and removes it on destroy. Without the permission nothing starts.
 * Other tests drive the restart worker and the periodic restart work through WorkManager, and
 * re-run the init as after a reboot. The last test checks the Potto result dialog.
 */
package com.zenvitec.buzzad.benefit.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenrovel.sdk.cashbutton.OnStandIns;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.pop.potto.PottoBallView;
import com.zenvitec.buzzad.benefit.pop.potto.dialog.PottoResultDialogFragment;
import com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopControlService;
import com.zenvitec.buzzad.benefit.pop.restart.StartServiceUseCase;
import com.zenvitec.buzzad.benefit.pop.scheduler.RestartPeriodicScheduler;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import io.mattcarroll.hover.HoverView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.concurrent.Executor;

/**
 * The benefit pop: with the overlay permission its service runs in the foreground and shows the
 * floating icon over other apps, whose tap opens the pop feed; without it nothing starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PopTest extends OnStandIns {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Kept so that tests can call startWork directly on enqueued work.
     */
    private WorkManagerImpl workManager;

    @Before
    public void initSdkWithPop() throws Exception {
        // WorkManager as its startup provider sets it up, running work on the calling thread
        Executor now = Runnable::run;
        // The executors run work and its bookkeeping before the calls return, so work state and
        // started services can be read on the next line. The final argument is passed as it
        // stands.
        workManager = new WorkManagerImpl(app, new Configuration.Builder()
                .setExecutor(now).setTaskExecutor(now).build(), new WorkManagerTaskExecutor(now), true);
        // Installing the instance as the delegate makes WorkManager.getInstance(app) return it,
        // both in the tests and in the SDK.
        WorkManagerImpl.setDelegate(workManager);
        initSdk();
    }

    /** As at a process start: the SDK keeps its first init for the process. */
    private void initSdk() throws Exception {
        // the SDK keeps its first init for the process: start this test's config anew
        Field component = BuzzAdBenefitBase.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(BuzzAdBenefitBase.getInstance(), null);
        // The pop is tied to feed unit 300101, which comes back later as the EXTRA_UNIT_ID of the
        // content screen.
        BuzzAdBenefit.init(app, new BuzzAdBenefitConfig.Builder("app-baseball")
                .add(new PopConfig.Builder(new FeedConfig.Builder("300101").build()).build()).build());
    }

    /** The pop's floating views in the window manager. */
    private List<View> windowViews() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // Only HoverViews count, so any other windows under Robolectric don't affect the size
        // checks.
        return wm.getViews().stream().filter(v -> v instanceof HoverView).collect(Collectors.toList());
    }

    @Test
    public void permittedPopRunsInForegroundWithIconThatOpensFeedAndGoesOnStop() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        BuzzAdPop.getInstance().showPop(app);
        // The service start happens asynchronously, after the feed preload, so it is awaited
        // rather than read at once.
        Intent started = awaitStartedService();
        assertEquals(DefaultPopControlService.class.getName(), started.getComponent().getClassName());

        // Robolectric only records a started service. Building it from the recorded intent and
        // calling create and then startCommand with flags 0 and start id 1 runs it the way the
        // system would.
        ServiceController<DefaultPopControlService> service =
                Robolectric.buildService(DefaultPopControlService.class, started).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertTrue(BuzzAdPop.isPopControlServiceRunning(app));
        List<View> views = windowViews();
        // Exactly one floating icon is added to the window manager.
        assertEquals(1, views.size());
        HoverView icon = (HoverView) views.get(0);

        long now = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A down and an up at (10, 10), 50 ms apart, form a tap on the icon.
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent feed = shadowOf(app).getNextStartedActivity();
        assertEquals(PopContentActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("300101", feed.getStringExtra(PopContentActivity.EXTRA_UNIT_ID));
        PopContentActivity screen = Robolectric.buildActivity(PopContentActivity.class, feed).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.popCloseButton).getVisibility());

        service.destroy();
        // Destroying the service removes its icon from the window manager and clears its running
        // state.
        assertTrue(windowViews().isEmpty());
        assertFalse(BuzzAdPop.isPopControlServiceRunning(app));
    }

    @Test
    public void withoutPermissionNothingStarts() {
        ShadowSettings.setCanDrawOverlays(false);
        BuzzAdPop.getInstance().showPop(app);
        // Without the permission, showPop starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        // Even a service created and started directly, without an intent, adds no floating view.
        ServiceController<DefaultPopControlService> service = Robolectric.buildService(DefaultPopControlService.class).create().startCommand(0, 1);
        assertTrue(windowViews().isEmpty());
        service.destroy();
    }

    @Test
    public void restartWorkerStartsThePopServiceAgain() {
        ShadowSettings.setCanDrawOverlays(true);
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(BackgroundServiceStartWorker.class).build();
        WorkManager.getInstance(app).enqueue(work);
        // as work-testing's TestDriver does: run the enqueued work now (the host has no job scheduler)
        workManager.startWork(work.getStringId());
        // The main looper is idled so that anything the worker posted there runs before the
        // started-service queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DefaultPopControlService.class.getName(), started.getComponent().getClassName());
    }

    /** The feed is preloaded before the pop shows. */
    private Intent awaitStartedService() throws InterruptedException {
        Intent[] started = {null};
        // Once found, started[0] short-circuits the poll, so a later queued service is not taken.
        waitFor(() -> started[0] != null || (started[0] = shadowOf(app).getNextStartedService()) != null);
        return started[0];
    }

    /**
     * Takes and removes the next started service from the queue, and returns its class name or
     * null. Each call therefore consumes one start.
     */
    private String startedService() {
        Intent started = shadowOf(app).getNextStartedService();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void periodicRestartBringsKilledPopBackUntilRemoved() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        BuzzAdPop.getInstance().showPop(app);
        awaitStartedService();
        // The periodic restart is unique work named after the worker's canonical class name.
        String periodic = RestartPeriodicScheduler.RestartPeriodicSchedulerWorker.class.getCanonicalName();
        WorkInfo restart = WorkManager.getInstance(app).getWorkInfosForUniqueWork(periodic).get().get(0);
        // showPop leaves the periodic restart enqueued.
        assertEquals(WorkInfo.State.ENQUEUED, restart.getState());

        // the service was killed: the periodic work starts it again
        workManager.startWork(restart.getId().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DefaultPopControlService.class.getName(), startedService());

        // removed: the restart is cancelled, and the opt-in off keeps the service down
        BuzzAdPop.getInstance().removePop(app);
        // removePop cancels the same unique work.
        assertEquals(WorkInfo.State.CANCELLED,
                WorkManager.getInstance(app).getWorkInfosForUniqueWork(periodic).get().get(0).getState());
        new StartServiceUseCase().execute(app, true);
        // After removal, a direct start through StartServiceUseCase starts nothing.
        assertNull(startedService());
    }

    @Test
    public void sdkStartAfterRebootReshowsPopWhileOnAndPermitted() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        BuzzAdPop.getInstance().showPop(app);
        awaitStartedService();
        initSdk();
        // Re-running init, as at a process start after a reboot, starts the service again because
        // the pop is on and overlays are permitted. The start is read here, so the check below
        // sees only later starts.
        assertEquals(DefaultPopControlService.class.getName(), startedService());

        ShadowSettings.setCanDrawOverlays(false);
        initSdk();
        // With the overlay permission revoked, the same init starts no service.
        assertNull(startedService());
    }

    @Test
    public void pottoResultDialogShowsWinOrUncollectedTicket() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A winning result with six numbers; the last argument is passed as it stands.
        PottoResultDialogFragment.newInstance(PottoResultDialogFragment.PottoResultType.WIN, Arrays.asList(3, 7, 11, 19, 23, 42), true)
                .show(host.getSupportFragmentManager(), "PottoResultDialog");
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's root view is reached through its title view.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.titleView).getRootView();
        assertEquals(host.getString(R.string.pop_potto_dialog_result_title_win), ((TextView) dialog.findViewById(R.id.titleView)).getText().toString());
        PottoBallView first = (PottoBallView) ((ViewGroup) dialog.findViewById(R.id.resultNumbersView)).getChildAt(0);
        // The first ball shows the first number, 3, as active text.
        assertEquals(new PottoBallView.PottoBallStatus.Active("3"), first.getStatus());

        // a lost week whose ticket was not filled every day
        PottoResultDialogFragment.newInstance(PottoResultDialogFragment.PottoResultType.LOSE, Arrays.asList(1, 2, 3, 4, 5, 6), false)
                .show(host.getSupportFragmentManager(), "PottoResultDialog");
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.titleView);
        // The second dialog, the newest one shown, has the uncollected-ticket title rather than a
        // plain loss.
        assertEquals(host.getString(R.string.pop_potto_dialogue_result_title_uncollected), title.getText().toString());
    }
}
