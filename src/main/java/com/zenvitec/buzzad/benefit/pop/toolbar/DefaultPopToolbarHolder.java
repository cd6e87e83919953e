/*
 * Builds the Newsfeed toolbar view and wires its right-side menu items to navigation, event
 * tracking and a feed game. The visibility flags and the game must be set before getView, because
 * getView reads them while building. The tracker, session and feed config are read only when an
 * item is clicked. getView creates the PopToolbar, stores it in the field every add*MenuItemView
 * method requires, and adds the items. Later badge calls reach the items through the fields kept
 * for pedometer, potto and roulette.
 */
package com.zenvitec.buzzad.benefit.pop.toolbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.navigation.PopNavigator;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds {@link PopToolbar} for Newsfeed.
 * <p>
 * {@link DefaultPopToolbarHolder} builds the {@link PopToolbar} and its menu items and handles
 * their clicks.
 *
 * @see PopToolbarHolder
 * @see PopToolbar
 */
public class DefaultPopToolbarHolder implements PopToolbarHolder {
    /**
     * Null until getView runs; each add*MenuItemView throws IllegalStateException while it is
     * null, so those methods only work after getView or a subclass has assigned it.
     */
    protected PopToolbar toolbar;

    /**
     * One navigator per holder, shared by every show* method to launch screens.
     */
    private PopNavigator navigator = new PopNavigator();

    /**
     * Read only while getView builds items, so setting these flags afterwards neither adds nor
     * removes a menu item.
     */
    private boolean pedometerVisible;
    private boolean pottoVisible;

    private PopEventTracker eventTracker;
    private PopEventSession eventSession;

    private FeedConfig feedConfig;

    private SdkFeedGame feedGame;

    /**
     * Kept so the visibility callback and count-badge updates can reach the roulette item after
     * getView returns; null before getView.
     */
    private PopMenuImageView rouletteItem;

    /**
     * These stay null when the matching flag was false at build time, which turns
     * setNotificationBadgeVisibility for that type into a logged no-op.
     */
    private PopMenuImageView pedometerItem;
    private PopMenuImageView pottoItem;


    protected void addInquiryMenuItemView(Activity activity, String apiKey) {
        if (toolbar == null) {
            throw new IllegalStateException("CustomPopToolbarHolder should implement it's own MenuItemView");
        }

        // No flag gates this item and no field keeps it, so the badge methods cannot reach it; the
        // settings item below works the same way.
        PopMenuImageView menuItemView = toolbar.buildDefaultMenuItemView(PopToolbar.ToolbarMenuItem.Inquiry, activity);
        menuItemView.setOnClickListener(view -> showInquiry(activity, apiKey));

        toolbar.addRightMenuButton(menuItemView);
    }

    protected void addPedometerMenuItemView(Activity activity) {
        if (toolbar == null) {
            throw new IllegalStateException("Custom PopToolbarHolder should implement it's own MenuItemView");
        }

        // Skipping leaves pedometerItem unchanged (null on a first build), so pedometer badge
        // calls then have no item to update.
        if (!shouldShowPedometer()) {
            BuzzLog.i("DefaultPopToolbarHolder", "Pedometer menu item is not visible");
            return;
        }

        pedometerItem = toolbar.buildDefaultMenuItemView(PopToolbar.ToolbarMenuItem.Pedometer, activity);
        pedometerItem.setOnClickListener(view -> showPedometer(activity));

        toolbar.addRightMenuButton(pedometerItem);
    }


    protected void addPottoMenuItemView(Activity activity, String apiKey) {
        if (toolbar == null) {
            throw new IllegalStateException("Custom PopToolbarHolder should implement it's own MenuItemView");
        }

        // Same rule as the pedometer: a hidden potto item is never built and pottoItem is left
        // unchanged.
        if (!shouldShowPotto()) {
            BuzzLog.i("DefaultPopToolbarHolder", "Potto menu item is not visible");
            return;
        }

        pottoItem = toolbar.buildDefaultMenuItemView(PopToolbar.ToolbarMenuItem.Potto, activity);
        pottoItem.setOnClickListener(view -> showPotto(activity, apiKey));

        toolbar.addRightMenuButton(pottoItem);
    }

    protected void addRouletteMenuItemView(Activity activity) {
        if (toolbar == null) {
            throw new IllegalStateException("Custom PopToolbarHolder should implement it's own MenuItemView");
        }

        rouletteItem = toolbar.buildDefaultMenuItemView(PopToolbar.ToolbarMenuItem.Roulette, activity);
        // Starts hidden and is shown only if the game launch below reports it available, so with
        // no game set it stays hidden.
        rouletteItem.setVisibility(View.GONE);
        rouletteItem.setOnClickListener(view -> {
            showRoulette(activity);
            // Tracking is skipped without a tracker, as in the pedometer and potto handlers.
            if (eventTracker != null) {
                eventTracker.trackEvent(PopEventTracker.EventType.SHOW, PopEventTracker.EventName.ROULETTE);
            }
        });

        toolbar.addRightMenuButton(rouletteItem);

        // The launch work runs on an IO thread and its result is delivered on the main thread,
        // where the item's visibility may be changed.
        if (feedGame != null) {
            feedGame.launch(activity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(available -> {
                        // Both the emitted value and feedGame.isAvailable() must be true; for
                        // example, launch emitting true while isAvailable() returns false keeps
                        // the item hidden, and an error from launch also hides it.
                        if (available && feedGame.isAvailable()) {
                            rouletteItem.setVisibility(View.VISIBLE);
                        } else {
                            rouletteItem.setVisibility(View.GONE);
                        }
                    }, (e) -> rouletteItem.setVisibility(View.GONE));
        }
    }

    protected void addSettingsMenuItemView(Activity activity, String apiKey) {
        if (toolbar == null) {
            throw new IllegalStateException("CustomPopToolbarHolder should implement it's own MenuItemView");
        }

        PopMenuImageView menuItemView = toolbar.buildDefaultMenuItemView(PopToolbar.ToolbarMenuItem.Settings, activity);
        menuItemView.setOnClickListener(view -> showSettings(activity, apiKey));

        toolbar.addRightMenuButton(menuItemView);
    }

    @Override
    public View getView(Activity activity, String apiKey) {
        // Each call replaces any earlier toolbar, and the item fields are reassigned for the items
        // rebuilt here.
        toolbar = new PopToolbar(activity);
        toolbar.setTitle("Newsfeed");
        toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.bz_background_base));

        // The call order sets the button order, pedometer, potto, roulette, settings, since
        // addRightMenuButton appends each one after the last.
        addPedometerMenuItemView(activity);
        addPottoMenuItemView(activity, apiKey);
        addRouletteMenuItemView(activity);
        addSettingsMenuItemView(activity, apiKey);

        return toolbar;
    }

    @Override
    public void onTotalRewardUpdated(int totalReward) {
        // do nothing
    }

    @Override
    public void setCountNotificationBadgeVisibility(PopMenuItemType itemType, int count) {
        PopMenuImageView virtualItemView = null;
        // Only Roulette carries a count badge here; Potto and Pedometer fall through to the log
        // and return.
        if (itemType == PopMenuItemType.Roulette) {
            virtualItemView = rouletteItem;
        }

        if (virtualItemView == null) {
            BuzzLog.i("DefaultPopToolbarHolder", "NotificationDot only works with PopMenuItemView");
            return;
        }

        // A positive count shows the number (for example, 3 shows a badge reading 3); zero or a
        // negative count hides the badge.
        if (count > 0) {
            virtualItemView.showCountNotificationBadge(count);
        } else {
            virtualItemView.hideCountNotificationBadge();
        }
    }

    public void setFeedConfig(FeedConfig feedConfig) {
        this.feedConfig = feedConfig;
    }

    @Override
    public void setNotificationBadgeVisibility(PopMenuItemType itemType, boolean available) {
        PopMenuImageView virtualItemView = null;
        // Only Potto and Pedometer carry a dot badge; Roulette, or an item that was never built,
        // ends at the log below.
        if (itemType == PopMenuItemType.Potto) {
            virtualItemView = pottoItem;
        } else if (itemType == PopMenuItemType.Pedometer) {
            virtualItemView = pedometerItem;
        }

        if (virtualItemView == null) {
            BuzzLog.i("DefaultPopToolbarHolder", "NotificationDot only works with PopMenuItemView");
            return;
        }

        if (available) {
            virtualItemView.showNotificationBadge();
        } else {
            virtualItemView.hideNotificationBadge();
        }
    }

    public void setPopEventSession(PopEventSession eventSession) {
        this.eventSession = eventSession;
    }

    public void setPopEventTracker(PopEventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    public void setRoulette(SdkFeedGame roulette) {
        this.feedGame = roulette;
    }

    public void setShouldShowPedometer(boolean shouldShow) {
        this.pedometerVisible = shouldShow;
    }

    public void setShouldShowPotto(boolean shouldShow) {
        this.pottoVisible = shouldShow;
    }

    /**
     * These protected hooks let a subclass decide visibility other than by the setter flags; the
     * pedometer and potto add methods call them.
     */
    protected boolean shouldShowPedometer() {
        return pedometerVisible;
    }

    protected boolean shouldShowPotto() {
        return pottoVisible;
    }

    /**
     * Returns feedGame.isAvailable() when a game is set and false otherwise; unlike the roulette
     * item, it does not wait for launch.
     */
    protected boolean shouldShowRoulette() {
        if (feedGame != null) {
            return feedGame.isAvailable();
        }

        return false;
    }

    /**
     * Shows inquiry info when the inquiry menu item is clicked.
     *
     * @param context
     * @param apiKey
     */
    public void showInquiry(Context context, String apiKey) {
        navigator.launchInquiry(context, apiKey);
    }

    /**
     * Shows pedometer info when the pedometer menu item is clicked.
     *
     * @param activity
     */
    public void showPedometer(Activity activity) {
        // The event is sent before navigation; with no tracker set, the pedometer screen still
        // opens.
        if (eventTracker != null) {
            eventTracker.trackEvent(PopEventTracker.EventType.FEED_CLICK, PopEventTracker.EventName.PEDOMETER, eventTracker.buildSessionAttributeMap(eventSession));
        }

        navigator.launchPedometer(activity, eventSession);
    }

    /**
     * Shows potto when the potto menu item is clicked.
     *
     * @param activity
     */
    public void showPotto(Activity activity, String apiKey) {
        if (eventTracker != null) {
            eventTracker.trackEvent(PopEventTracker.EventType.FEED_CLICK, PopEventTracker.EventName.POTTO, eventTracker.buildSessionAttributeMap(eventSession));
        }

        navigator.launchPotto(activity, apiKey, eventSession);
    }

    /**
     * Shows roulette when the roulette menu item is clicked.
     *
     * @param activity
     */
    public void showRoulette(Activity activity) {
        // With no game set, the click does nothing.
        if (feedGame != null) {
            feedGame.start(activity, null);
        }
    }

    /**
     * Shows settings when the settings menu item is clicked.
     *
     * @param context
     * @param apiKey
     */
    public void showSettings(Context context, String apiKey) {
        // Passes whatever setFeedConfig last stored, which is null if it was never called.
        navigator.launchSettings(context, apiKey, feedConfig);
    }
}
