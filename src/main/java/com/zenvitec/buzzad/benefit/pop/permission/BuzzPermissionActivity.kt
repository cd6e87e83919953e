/*
 * Asks for the draw-over-other-apps permission and reports the result on RxBus as a
 * PopPermissionCompleteEvent. onCreate either shows the explanatory dialog through
 * OverlayPermissionUseCase or, when no request is needed, publishes the event built with no
 * arguments and finishes. After the user chooses to continue, the settings flow can return a
 * success result through onNewIntent. If the activity instead comes back to the foreground while
 * still waiting, onResume publishes false.
 */
package com.zenvitec.buzzad.benefit.pop.permission

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.pop.PopOverlayPermissionConfig
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.eventbus.PopPermissionCompleteEvent
import com.zenvitec.lib.rxbus.RxBus
import io.mattcarroll.hover.overlay.OverlayPermission

class BuzzPermissionActivity : AppCompatActivity() {

    /**
     * Set only by onContinuePermission, which runs after the settings screen has been opened. Once
     * it is true, the next onResume reports failure and finishes.
     */
    private var waitingForPermission = false

    companion object {
        private const val KEY_POP_UNIT_ID = "com.zenvitec.buzzad.benefit.pop.permission.KEY_POP_UNIT_ID"
        private const val KEY_POP_NAME_RES_ID = "com.zenvitec.buzzad.benefit.pop.permission.KEY_POP_NAME_RES_ID"
        /**
         * Given to the dialog config as its request code, and required by isSettingsResultOk to
         * accept a result intent.
         */
        private const val REQUEST_CODE_SHOW_POP = 100

        @JvmStatic
        fun getIntent(context: Context, popUnitId: String, @StringRes popNameResId: Int): Intent =
            Intent(context, BuzzPermissionActivity::class.java).apply {
                putExtra(KEY_POP_UNIT_ID, popUnitId)
                putExtra(KEY_POP_NAME_RES_ID, popNameResId)
                // FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-Activity context such
                // as a service or the application.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }

    override fun finish() {
        super.finish()
        // Passing (0, 0) suppresses the close animation, matching the suppressed open animation in
        // onCreate.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(0, 0)

        if (needsOverlayPermission()) {
            val popEventTracker = PopEventTracker(BuzzAdBenefitBase.getInstance().core.appId, AttributeMapBuilderImpl())
            val overlayPermissionUseCase = OverlayPermissionUseCase(popEventTracker)
            // The pop name resource id comes from getIntent; it reads as 0 if the extra is absent.
            val permissionDialogConfig = PopOverlayPermissionConfig.Builder(intent.getIntExtra(KEY_POP_NAME_RES_ID, 0))
                .settingsIntent(OverlayPermission.createIntentToRequestOverlayPermission(this))
                .setOnCancelListener { onCancelPermission() }
                .setOnContinueListener { onContinuePermission() }
                .requestCode(REQUEST_CODE_SHOW_POP)
                .build()
            overlayPermissionUseCase.requestPermissionWithDialog(this, permissionDialogConfig)
        } else {
            // Reached when the permission is already granted or the API level is below M.
            RxBus.publish(PopPermissionCompleteEvent())
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (isSettingsResultOk(intent)) {
            RxBus.publish(PopPermissionCompleteEvent())
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (waitingForPermission) {
            RxBus.publish(PopPermissionCompleteEvent(false))
            finish()
        }
    }

    /**
     * Returns true only on API 23+ when the permission has not yet been granted.
     */
    private fun needsOverlayPermission() =
            !OverlayPermissionUseCase.hasPermission(this.applicationContext) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Both checks must pass: the result flag must be true and the request code must equal
     * REQUEST_CODE_SHOW_POP. Any other intent is ignored, and the activity keeps waiting.
     */
    private fun isSettingsResultOk(intent: Intent?) =
            intent != null &&
                    intent.getBooleanExtra("com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitor.KEY_SETTINGS_RESULT", false) &&
                    intent.getIntExtra("com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitor.KEY_SETTINGS_REQUEST_CODE", 0) == REQUEST_CODE_SHOW_POP

    private fun onCancelPermission() {
        RxBus.publish(PopPermissionCompleteEvent(false))
        finish()
    }

    private fun onContinuePermission() {
        waitingForPermission = true
    }
}
