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

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopControlService;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import io.mattcarroll.hover.HoverView;

import androidx.work.Configuration;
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
public class PopTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void initSdkWithPop() throws Exception {
        // the SDK keeps its first init for the process: start this test's config anew
        Field component = BuzzAdBenefitBase.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(BuzzAdBenefitBase.getInstance(), null);
        BuzzAdBenefit.init(app, new BuzzAdBenefitConfig.Builder("app-baseball")
                .add(new PopConfig.Builder(new FeedConfig.Builder("pop-unit").build()).build()).build());
    }

    /** The pop's floating views in the window manager. */
    private List<View> windowViews() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews().stream().filter(v -> v instanceof HoverView).collect(Collectors.toList());
    }

    @Test
    public void permittedPopRunsInForegroundWithIconThatOpensFeedAndGoesOnStop() {
        ShadowSettings.setCanDrawOverlays(true);
        BuzzAdPop.getInstance().showPop(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DefaultPopControlService.class.getName(), started.getComponent().getClassName());

        ServiceController<DefaultPopControlService> service =
                Robolectric.buildService(DefaultPopControlService.class, started).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertTrue(BuzzAdPop.isPopControlServiceRunning(app));
        List<View> views = windowViews();
        assertEquals(1, views.size());
        HoverView icon = (HoverView) views.get(0);

        long now = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent feed = shadowOf(app).getNextStartedActivity();
        assertEquals(PopContentActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("pop-unit", feed.getStringExtra(PopContentActivity.EXTRA_UNIT_ID));
        PopContentActivity screen = Robolectric.buildActivity(PopContentActivity.class, feed).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.popCloseButton).getVisibility());

        service.destroy();
        assertTrue(windowViews().isEmpty());
        assertFalse(BuzzAdPop.isPopControlServiceRunning(app));
    }

    @Test
    public void withoutPermissionNothingStarts() {
        ShadowSettings.setCanDrawOverlays(false);
        BuzzAdPop.getInstance().showPop(app);
        assertNull(shadowOf(app).getNextStartedService());
        Robolectric.buildService(DefaultPopControlService.class).create().startCommand(0, 1);
        assertTrue(windowViews().isEmpty());
    }

    @Test
    public void restartWorkerStartsThePopServiceAgain() {
        ShadowSettings.setCanDrawOverlays(true);
        Executor now = Runnable::run;
        WorkManagerImpl workManager = new WorkManagerImpl(app, new Configuration.Builder()
                .setExecutor(now).setTaskExecutor(now).build(), new WorkManagerTaskExecutor(now), true);
        WorkManagerImpl.setDelegate(workManager);
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(BackgroundServiceStartWorker.class).build();
        WorkManager.getInstance(app).enqueue(work);
        // as work-testing's TestDriver does: run the enqueued work now (the host has no job scheduler)
        workManager.startWork(work.getStringId());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DefaultPopControlService.class.getName(), started.getComponent().getClassName());
    }
}
