/*
 * Reads the display width from the context's resources on each call, with nothing cached; the
 * result is in pixels, not dp.
 */
package com.renvidex.android.baseball.utils;

import android.content.Context;

/**
 * Screen measures for layouts that size their cells from the display.
 */
public class ScreenUtils {

    /**
     * Width of the display in pixels; any context will do.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
