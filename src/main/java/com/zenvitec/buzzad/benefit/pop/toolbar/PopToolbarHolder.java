/*
 * Extends the feed toolbar contract with pop-specific hooks. These build the toolbar view for an
 * activity and API key, take the running total reward, and toggle each item's badge either by
 * count or by availability.
 */
package com.zenvitec.buzzad.benefit.pop.toolbar;

import android.app.Activity;
import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder;

/** Builds the pop feed's toolbar and updates its items' badges and the total reward. */
public interface PopToolbarHolder extends FeedToolbarHolder {
    View getView(Activity activity, String apiKey);

    void onTotalRewardUpdated(int totalReward);

    void setCountNotificationBadgeVisibility(PopMenuItemType itemType, int count);

    void setNotificationBadgeVisibility(PopMenuItemType itemType, boolean available);
}
