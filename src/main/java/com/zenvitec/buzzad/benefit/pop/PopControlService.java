/*
 * Runs as a foreground service that puts the pop's floating icon over other apps. Each start
 * command reads the PopConfig from the initialized BuzzAdBenefitBase, posts the subclass-built
 * notification under NOTIFICATION_ID, announces the start on RxBus and, if overlays are allowed,
 * creates and shows a PopHoverViewController once for the service's life. An RxBus subscription
 * opened in onCreate collapses that controller whenever a CLOSE icon state is published. onDestroy
 * releases the controller and ends the subscription. The static running flag is true between
 * onCreate and onDestroy.
 */
package com.zenvitec.buzzad.benefit.pop;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.utils.AppUtils;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServiceOnStartCommandEvent;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServicePopIconState;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopIconState;
import com.zenvitec.buzzad.benefit.pop.permission.OverlayPermissionUseCase;
import com.zenvitec.buzzad.benefit.pop.popicon.PopHoverViewController;
import com.zenvitec.buzzad.benefit.pop.preview.domain.model.PopParams;
import com.zenvitec.buzzad.benefit.pop.receiver.BuzzAdPopSessionReadyReceiver;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;
import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

/**
 * The foreground service that shows the pop's floating icon over other apps while the app may
 * draw overlays. Subclasses build its notification.
 */
public abstract class PopControlService extends Service {
    /**
     * Both start paths use this one id, so a later startForeground replaces the same notification
     * instead of adding another.
     */
    public static final int NOTIFICATION_ID = 0x5017;
    static final String CHANNEL_ID = "BuzzAdBenefitPop";

    /**
     * Shared with the package; it is true from onCreate until onDestroy, so it tells whether an
     * instance is alive, not whether the icon is shown.
     */
    static boolean running;

    @Nullable
    private PopHoverViewController popHoverViewController;
    @Nullable
    private Disposable iconStateDisposable;

    protected abstract Notification buildForegroundNotification(String unitId, PopNotificationConfig popNotificationConfig);

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        // Only CLOSE acts, and only once a controller exists; an event that arrives before the
        // first successful start command, or while overlay permission is missing, does nothing.
        iconStateDisposable = RxBus.register(PopControlServicePopIconState.class).subscribe(event -> {
            if (event.getState() == PopIconState.CLOSE && popHoverViewController != null) {
                popHoverViewController.collapse();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without an initialized base there is no config, so this takes the same exit as a base
        // config that lacks a PopConfig unit.
        PopConfig popConfig = BuzzAdBenefitBase.isInitialized()
                ? BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(PopConfig.class) : null;
        if (popConfig == null) {
            // A service started with startForegroundService must call startForeground before it
            // stops, or the system raises an error. So even this path posts a notification, with
            // an empty unit id and the fallback texts, then stops without asking to be restarted.
            startForeground(NOTIFICATION_ID, buildForegroundNotification("", getNotificationConfig(null)));
            stopSelf();
            return START_NOT_STICKY;
        }
        startForeground(NOTIFICATION_ID, buildForegroundNotification(popConfig.getUnitId(), getNotificationConfig(popConfig)));
        // This is published before the permission check, so listeners hear of the start even when
        // the service stops right after.
        RxBus.publish(new PopControlServiceOnStartCommandEvent(true));
        if (!OverlayPermissionUseCase.hasPermission(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Every startForegroundService call delivers another start command, but the icon is built
        // and the session receiver registered only on the first; START_STICKY lets the system
        // bring the service back after a kill.
        if (popHoverViewController == null) {
            popHoverViewController = new PopHoverViewController(getApplicationContext(), popConfig,
                    new PopParams(new EntryPoint(EntryPoint.Type.POP, popConfig.getUnitId()), null),
                    BuzzAdPop.getInstance().getTheme(), false, null);
            popHoverViewController.showPop();
            // the pop's remote config follows the user's session
            UserProfile userProfile = BuzzAdBenefitBase.getInstance().getCore().getUserProfile();
            // With no user profile yet, no receiver is registered, and later start commands do not
            // try again because the controller already exists.
            if (userProfile != null) {
                new BuzzAdPopSessionReadyReceiver(getApplicationContext(), popConfig.getUnitId(), userProfile).register();
            }
        }
        return START_STICKY;
    }

    /**
     * Uses the PopConfig's own notification config when it has one. For a null config, or one with
     * none set, it builds a config titled with the app's name and a text holding the theme's pop
     * name, keeping the default small icon and no color.
     */
    private PopNotificationConfig getNotificationConfig(PopConfig popConfig) {
        if (popConfig != null && popConfig.getPopNotificationConfig() != null) {
            return popConfig.getPopNotificationConfig();
        }
        return new PopNotificationConfig.Builder()
                .title(AppUtils.getApplicationName(this))
                .text(getString(R.string.bz_pop_notification_text, getString(BuzzAdPop.getInstance().getTheme().getPopName())))
                .build();
    }

    @Override
    public void onDestroy() {
        if (popHoverViewController != null) {
            popHoverViewController.release();
            popHoverViewController = null;
        }
        if (iconStateDisposable != null) {
            iconStateDisposable.dispose();
        }
        running = false;
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * On Android O and later a notification on a missing channel is not shown, so subclasses need
     * this before posting on CHANNEL_ID. The channel is created once, with low importance and the
     * theme's pop name as its label.
     */
    protected void createNotificationChannelIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(BuzzAdPop.getInstance().getTheme().getPopName()), NotificationManager.IMPORTANCE_LOW));
            }
        }
    }

    /** Opens the pop feed of the unit. */
    public PendingIntent getPopPendingIntent(String unitId, Context context) {
        Intent intent = new Intent(context, PopContentActivity.class)
                .putExtra(PopContentActivity.EXTRA_UNIT_ID, unitId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one PendingIntent, whose
        // unit id extra is replaced by the latest call. NEW_TASK is needed to start an activity
        // from a non-activity context, and FLAG_IMMUTABLE stops the sender from filling in the
        // intent.
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
