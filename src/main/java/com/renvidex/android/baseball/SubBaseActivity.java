/*
 * Adds a double-tap guard to the UpBaseActivity screens: a subclass calls isOverlapClick() at the
 * start of a click handler and drops the click when it returns true.
 */
package com.renvidex.android.baseball;

import android.os.SystemClock;

/**
 * Base of the sub screens opened from a list (game detail, live, notice, photo upload): the
 * UpBaseActivity services plus a guard against a double tap.
 */
public class SubBaseActivity extends UpBaseActivity {

    /**
     * Minimum gap in milliseconds between two accepted clicks, used by isOverlapClick().
     */
    public static final int CLICK_MIN_TIME = 500;

    private long mLastClickTime = 0;

    // true when less than CLICK_MIN_TIME ms have passed since the last accepted click
    protected boolean isOverlapClick() {
        long currentClickTime = SystemClock.uptimeMillis();
        // A rejected click leaves mLastClickTime alone, so with clicks at 1000, 1300 and 1600 ms
        // only 1000 and 1600 pass, because 1600 - 1000 = 600 is more than 500.
        if (currentClickTime - mLastClickTime <= CLICK_MIN_TIME) {
            return true;
        }
        mLastClickTime = currentClickTime;
        return false;
    }
}
