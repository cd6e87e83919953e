package com.zenvitec.lib.buzzsettingsmonitor

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings

class OverlaySettingsMonitor
/**
 * @param activity           your required setting permission activity.
 * @param postActivityClass  your will show up activty class when monitor the setting
 */
constructor(
    activity: Activity,
    postActivityClass: Class<*>,
    requestCode: Int = 0
) :
    SettingsMonitor(activity, postActivityClass, requestCode) {

    // Before Android M (API 23) overlay drawing needs no runtime grant, so older versions always
    // count as granted.
    private fun hasRuntimePermissionToDrawOverlay(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else true
    }

    // Checked against the activity that is held only weakly by the base class.
    override fun hasSet(activity: Activity): Boolean {
        return hasRuntimePermissionToDrawOverlay(activity)
    }
}
