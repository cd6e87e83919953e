/*
 * Callback through which the host app fills the pop feed's utility area, given the activity and
 * the container view.
 */
package com.zenvitec.buzzad.benefit.pop;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Fills the pop feed's bottom utility layout (PopConfig.popUtilityLayoutHandlerClass, made by the
 * pop feed with its no-argument constructor).
 */
public interface PopUtilityLayoutHandler {
    void onCreateUtilityLayout(Activity activity, ViewGroup utilityLayout);
}
