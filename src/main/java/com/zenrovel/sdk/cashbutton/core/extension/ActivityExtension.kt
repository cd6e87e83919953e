/*
 * Activity helpers for reading typed intent extras, checking liveness, starting activities with
 * optional transition animations, requesting battery-optimization exemption, and showing a custom
 * snackbar. The snackbar is added to the content view, slid up, held for its type's duration, slid
 * down, removed, and only then is the callback run.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.CustomSnackbarType

internal fun <T : Parcelable> Activity.extraParcel(key: String): T? = intent?.extras?.getParcelable(key)
internal fun Activity.extraString(key: String): String? = intent?.extras?.getString(key)
/**
 * Bundle getters for primitives return 0 or false for a missing key, so these return null only
 * when the intent or its extras are absent.
 */
internal fun Activity.extraInt(key: String): Int? = intent?.extras?.getInt(key)
internal fun Activity.extraLong(key: String): Long? = intent?.extras?.getLong(key)
internal fun Activity.extraBoolean(key: String): Boolean? = intent?.extras?.getBoolean(key)
internal fun Activity.extraFloat(key: String): Float? = intent?.extras?.getFloat(key)

internal fun Activity?.isAlive(): Boolean {
    return (this != null && !this.isFinishing)
}

internal fun Activity.start(intent: Intent, transitionType: Pair<Int, Int>? = null, finish: Boolean = false, options: Bundle? = null) {
    startActivity(intent, options)
    // Applied right after startActivity so it affects this launch's transition.
    transitionType?.let { overridePendingTransition(it.first, it.second) }
    if (finish) this.finish()
}

internal fun Activity.startResult(intent: Intent, requestCode: Int, transition: Pair<Int, Int>? = null, options: Bundle? = null) {
    startActivityForResult(intent, requestCode, options)
    transition?.let { overridePendingTransition(it.first, it.second) }
}

@SuppressLint("BatteryLife")
internal fun Activity.startIgnoreBatteryOptimizationSetting(requestCode: Int) {
    // The settings action exists from API 23; below that nothing starts and no result arrives for
    // requestCode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val intent = Intent()
        intent.data = Uri.parse("package:$packageName")
        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        startActivityForResult(intent, requestCode)
    }
}

/**
 * Custom Snack bar
 */

internal fun Activity.showSnackBar(
    @StringRes messageResID: Int,
    length: CustomSnackbarType = CustomSnackbarType.LENGTH_SHORT,
    callback: () -> Unit = {}
) {
    this.showSnackBar(getString(messageResID), length, callback)
}

internal fun Activity.showSnackBar(
    message: String,
    length: CustomSnackbarType = CustomSnackbarType.LENGTH_SHORT,
    callback: () -> Unit = {}
) {
    // Without a content view the snackbar is skipped and the callback never runs.
    val parentViewGroup = findViewById<ViewGroup>(android.R.id.content) ?: return
    val customSnackbar = layoutInflater.inflate(R.layout.avtcb_ly_component_custom_snackbar, null) as ViewGroup
    parentViewGroup.addView(customSnackbar)
    customSnackbar.findViewById<TextView>(R.id.avt_cp_csb_bottom_sheet_message).let {
        it.text = message
    }
    // Posting defers the slide until the added view has been laid out.
    parentViewGroup.post {
        AnimationExtension.slideUp(customSnackbar) {
            // The hold timer starts only after the slide-up finishes, so the total display time is
            // longer than length.duration.
            Handler(this.mainLooper).postDelayed({
                AnimationExtension.slideDown(customSnackbar) {
                    parentViewGroup.removeView(customSnackbar)
                    callback()
                }
            }, length.duration)
        }
    }
}
