/*
 * Shows a full-screen, non-cancelable guide popup with a switch that turns the overlay service on
 * or off. On show, onPreDialogShow picks the guide images for the SDK mode, fills in the texts
 * with the SDK name and sets the switch from the saved notification-bar preference. Turning the
 * switch on runs a notification check and then checkCashPop, which chains age verification and the
 * overlay permission check before starting or stopping the service. If the permission callback
 * reports a settings landing, the flag is kept so that a later onResume call from the host
 * re-reads the permission into the switch.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.AgeVerifyHelper
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecHelper
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseCustomDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentPoppopBoxGuidePopupDialogBinding

internal class PopPopBoxGuidePopupDialog(
    internal val activity: Activity
) : BaseCustomDialog<AvtcbLyComponentPoppopBoxGuidePopupDialogBinding>(activity, R.style.Zenrovel_Widget_Dialog_Popup) {

    companion object {
        const val NAME = "PopPopBoxGuidePopupDialog"
    }

    /**
     * Set only from the permission callback in checkCashPop. While it is true, onResume syncs the
     * switch with the current overlay permission.
     */
    var isLandingCheckPermission = false

    /**
     * Copies the current window attributes before changing them, so other attributes keep their
     * values. The dialog fills the screen with a 0.8 dim behind it, and back or outside taps do
     * not close it, which leaves the close icon as the way out.
     */
    init {
        window?.let {
            val windowLayoutParams = WindowManager.LayoutParams()
            windowLayoutParams.copyFrom(it.attributes)
            windowLayoutParams.dimAmount = 0.8f
            windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            windowLayoutParams.windowAnimations = R.style.Zenrovel_Animation_Dialog
            it.attributes = windowLayoutParams
        }
        this.setCancelable(false)
    }

    /**
     * Content setup runs only if super.show() returns without throwing. An exception from either
     * step is logged, not rethrown, and the close listener is still attached afterwards.
     */
    override fun show() {
        try {
            super.show()
            this.onPreDialogShow()
        } catch (e: Exception) {
            LogTracer.e { "PopPopBoxGuidePopupDialog -> show() -> Exception=${e.message}" }
        }
        binding.avtCpCpbgpdIvClose.setOnClickListener { dismiss() }
    }

    /**
     * Acts only when the last permission callback reported a settings landing. The switch then
     * mirrors the overlay permission as it stands now.
     */
    fun onResume() {
        if (isLandingCheckPermission) {
            binding.avtCpCpbgpdSwitchCashpopService.isChecked = ZenviTecHelper.hasOverlayPermissionForCashPop(activity)
        }
    }

    private fun onPreDialogShow() {
        if (ZenrovelSDK.isCashButton) {
            binding.avtCpCpbgpdIvDescription.setImageResource(R.drawable.avtcb_ic_poppop_box_guide_subtitle)
            binding.avtCpCpbgpdIvGuide.setImageResource(R.drawable.avtcb_ic_poppop_box_guide_contents)
        } else {
            binding.avtCpCpbgpdIvDescription.setImageResource(R.drawable.avt_cm_ir_poppop_box_guide_subtitle)
            binding.avtCpCpbgpdIvGuide.setImageResource(R.drawable.avt_cm_ir_poppop_box_guide_contents)
        }
        binding.avtCpCpbgpdSwitchCashpopService.trackTintList = ContextCompat.getColorStateList(context, R.color.avtcb_color_button_default)
        binding.avtCpCpbgpdWarnText.movementMethod = ScrollingMovementMethod()
        binding.avtCpCpbgpdWarnText.text = String.format(activity.getString(R.string.zenrovel_string_cashpop_service_guide_text), ZenrovelSDK.sdkName).toHtml
        binding.avtCpCpbgpdTvCashpopService.text = String.format(activity.getString(R.string.zenrovel_string_cashpop_service_guide_on), ZenrovelSDK.sdkName)
        // Default 체킹값
        binding.avtCpCpbgpdLyCashpopService.toVisible(!PrefRepository.Account.allowCashPopNotificationBar)
        // The service row is visible only while the saved preference is false, so a user who has
        // already allowed it sees no row. The switch still starts at the saved value.
        binding.avtCpCpbgpdSwitchCashpopService.isChecked = PrefRepository.Account.allowCashPopNotificationBar
        // OnChanged
        binding.avtCpCpbgpdSwitchCashpopService.setOnCheckedChangeListener { _, isChecked ->
            if (ZenrovelSDK.isHaruWeatherApp()) {
                // This app mode uses its own notification check and passes a different setting to
                // checkCashPop than the default branch. In both branches, turning the switch off
                // stops the service at once, with no check.
                if (isChecked) {
                    NotifyHelper.checkHaruAllowNotificationToCashPop(activity) {
                        checkCashPop(AppConstants.Setting.NotificationBar.useHaruNotification)
                    }
                } else {
                    ZenviTecHelper.stopCashPop(activity)
                }
            } else {
                if (isChecked) {
                    NotifyHelper.checkAllowNotificationToCashPop(activity) {
                        checkCashPop(PrefRepository.Account.allowNotificationBar)
                    }
                } else {
                    ZenviTecHelper.stopCashPop(activity)
                }
            }
        }
        // The snackbar only informs the user, and the guide stays open when the box is
        // unavailable.
        if (!AppDataStore.PopPopBox.isAvailable) {
            activity.showSnackBar(R.string.zenrovel_string_poppop_box_toast_is_not_available_info_message)
        }
    }

    /**
     * Setting isChecked from code fires the listener above when the value changes, so the switch
     * is set only on a mismatch. For example, if the switch is on and useNotification is false,
     * the switch goes off and the listener stops the service.
     */
    private fun checkCashPop(useNotification: Boolean) {
        if (binding.avtCpCpbgpdSwitchCashpopService.isChecked != useNotification) {
            binding.avtCpCpbgpdSwitchCashpopService.isChecked = useNotification
        }
        // When useNotification is false, nothing runs beyond the switch realignment above.
        if (useNotification) {
            AgeVerifyHelper.ageVerify(activity) {
                ZenviTecHelper.checkPermissionCashPop(activity) { hasPermission, isLandingPermissionSetting ->
                    LogTracer.i {
                        "PopPopBoxGuidePopupDialog -> checkPermissionCashPop -> isLandingPermissionSetting : $isLandingPermissionSetting hasPermisåßƒsion : ${ZenviTecHelper.hasOverlayPermissionForCashPop(activity)}"
                    }
                    isLandingCheckPermission = isLandingPermissionSetting
                    // The switch follows the permission result, and this change can also fire the
                    // listener. The service is started or stopped only when the user was not sent
                    // to settings; otherwise onResume refreshes the switch on return.
                    binding.avtCpCpbgpdSwitchCashpopService.isChecked = hasPermission
                    if (!isLandingPermissionSetting) {
                        if (hasPermission) {
                            ZenviTecHelper.startCashPop(activity.application)
                        } else {
                            ZenviTecHelper.stopCashPop(activity)
                        }
                    }
                }
            }
        }
    }
}
