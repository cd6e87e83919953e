/*
 * Manages the overlay permission prompt: it shows an explanatory dialog, sends the user to the
 * system overlay settings through a settings monitor, and tracks dialog show and click events.
 * requestPermissionWithDialog checks shouldRequestPermission, then builds the dialog via
 * inflateDialogView and wires its buttons. Positive clicks, negative clicks and cancels each
 * record an event and then call the matching listener in PopOverlayPermissionConfig.
 * requestPermissionIfNeeded skips the dialog and tracking and starts the settings intent for a
 * result.
 */
package com.zenvitec.buzzad.benefit.pop.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.zenvitec.buzzad.benefit.core.utils.AppUtils
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.buzzad.benefit.pop.PopOverlayPermissionConfig
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.lib.buzzsettingsmonitor.OverlaySettingsMonitor
import com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitorManager
import io.mattcarroll.hover.overlay.OverlayPermission
import javax.inject.Inject

/**
 * BuzzPermissionActivity builds this by hand with its own PopEventTracker, while other callers can
 * get it through injection.
 */
class OverlayPermissionUseCase @Inject constructor(private val popEventTracker: PopEventTracker) {
    companion object {
        @JvmStatic
        fun hasPermission(context: Context): Boolean {
            return OverlayPermission.hasRuntimePermissionToDrawOverlay(context)
        }
    }

    /**
     * Requires all three: permission missing, activity not finishing, and API 23+. Below M this
     * always returns false, so neither request path does anything.
     */
    private fun shouldRequestPermission(activity: Activity): Boolean {
        return !hasPermission(activity) && !activity.isFinishing && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    private fun showPermissionDialog(activity: Activity, permissionSettings: PopOverlayPermissionConfig) {
        if (activity.isFinishing) {
            return
        }

        val dialogView = inflateDialogView(activity, permissionSettings)

        // The dialog is cancelable, so dismissing it with back goes to onDialogCancel and is
        // tracked the same way as a negative click.
        val dialog = AlertDialog.Builder(activity, R.style.Theme_Zenvitec_PopPermissionDialog)
            .setView(dialogView)
            .setCancelable(true)
            .setOnCancelListener { onDialogCancel(permissionSettings, it) }
            .create()

        // Listeners are attached after create() because they need the dialog to dismiss it. If a
        // button id is missing from the layout, the safe call leaves it without a listener.
        dialogView.findViewById<TextView>(R.id.positiveButton)
            ?.setOnClickListener { onPositiveClick(activity, permissionSettings, dialog, it) }

        dialogView.findViewById<TextView>(R.id.negativeButton)
            ?.setOnClickListener { onNegativeClick(dialog, permissionSettings, it) }

        dialog.show()
        // The show event is recorded only after show() returns, so an early return for a finishing
        // activity records nothing.
        trackDialogShow()
    }

    private fun trackDialogShow() {
        popEventTracker.trackEvent(PopEventTracker.EventType.DIALOG_SHOW, PopEventTracker.EventName.OVERLAY_PERMISSION)
    }

    /**
     * The caller's onActivityResult receives the outcome under requestCode.
     */
    fun requestPermissionIfNeeded(activity: Activity, requestCode: Int) {
        if (shouldRequestPermission(activity)) {
            val intentToRequestOverlayPermission = OverlayPermission.createIntentToRequestOverlayPermission(activity)
            activity.startActivityForResult(intentToRequestOverlayPermission, requestCode)
        }
    }

    fun requestPermissionWithDialog(activity: Activity, popOverlayPermissionConfig: PopOverlayPermissionConfig) {
        if (shouldRequestPermission(activity)) {
            showPermissionDialog(activity, popOverlayPermissionConfig)
        }
    }

    /**
     * dismiss() in the button handlers does not fire this cancel listener, so each dialog outcome
     * is tracked only once.
     */
    private fun onDialogCancel(permissionSettings: PopOverlayPermissionConfig, di: DialogInterface) {
        trackNegativeClick()
        permissionSettings.onCancelListener?.onCancel()
    }

    private fun onPositiveClick(
        activity: Activity, permissionSettings: PopOverlayPermissionConfig, dialog: AlertDialog, view: View
    ) {
        trackPositiveClick()
        // Settings are opened and the dialog is dismissed only on API 23+, but the continue
        // listener runs in either case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val settingsMonitorManager = SettingsMonitorManager()
            // The monitor gets the activity class and the config's request code;
            // BuzzPermissionActivity later matches that same code in the intent it receives in
            // onNewIntent.
            val settingsMonitor = OverlaySettingsMonitor(activity, activity.javaClass, permissionSettings.requestCode)
            settingsMonitorManager.openSettingsActivity(settingsMonitor, activity, permissionSettings.settingsIntent)
            dialog.dismiss()
        }
        permissionSettings.onContinueListener?.onContinue()
    }

    private fun onNegativeClick(
        dialog: AlertDialog, permissionSettings: PopOverlayPermissionConfig, view: View
    ) {
        trackNegativeClick()
        dialog.dismiss()
        // The dialog is dismissed before the listener runs; in BuzzPermissionActivity that
        // listener publishes false and finishes the activity.
        permissionSettings.onCancelListener?.onCancel()
    }

    private fun inflateDialogView(
        activity: Activity, popPermissionDialogConfiguration: PopOverlayPermissionConfig
    ) = (activity.layoutInflater.inflate(R.layout.bz_view_pop_overlay_permission_dialog, null)).apply {
        val titleView = this.findViewById<TextView>(R.id.textTitle)
        val messageAllowPermissionView = this.findViewById<TextView>(R.id.textMessageAllowPermission)
        val allowPermissionSwitch = this.findViewById<AppCompatImageView>(R.id.allowPermissionSwitch)
        val messageView = this.findViewById<TextView>(R.id.textMessage)
        val negativeButton = this.findViewById<TextView>(R.id.negativeButton)
        val positiveButton = this.findViewById<TextView>(R.id.positiveButton)

        // The pop theme's primary color tints the switch image and both button labels.
        val theme = BuzzAdPop.getInstance().getTheme()

        val colorPrimary = theme.colorPrimary(activity)

        messageAllowPermissionView.setText(popPermissionDialogConfiguration.messageAllowPermission)

        ImageViewCompat.setImageTintList(
            allowPermissionSwitch, ColorStateList.valueOf(colorPrimary)
        )
        negativeButton.setTextColor(colorPrimary)
        positiveButton.setTextColor(colorPrimary)

        with(popPermissionDialogConfiguration) {
            val popName = activity.getString(this.popName)
            val appName = AppUtils.getApplicationName(activity)

            val title = activity.getString(this.title)
            // The message resource is formatted with the pop name as the first argument and the
            // application label as the second, so its placeholders must follow that order.
            val message = activity.getString(this.message, popName, appName)

            titleView.text = title
            messageView.text = message
        }
    }

    private fun trackPositiveClick() {
        popEventTracker.trackEvent(PopEventTracker.EventType.DIALOG_CLICK, PopEventTracker.EventName.OVERLAY_PERMISSION_OK)
    }

    private fun trackNegativeClick() {
        popEventTracker.trackEvent(PopEventTracker.EventType.DIALOG_CLICK, PopEventTracker.EventName.OVERLAY_PERMISSION_CANCEL)
    }
}
