/*
 * Provides an overlay panel that asks the user to exempt the app from battery optimization and
 * slides with a host bottom sheet. The host passes sheet states to onStateChanged and slide
 * offsets to updateOffset, and calls onResume when it resumes. The panel's position comes from an
 * offset where -1 puts it just below the view and 0 puts it flush with the bottom edge.
 * innerOffset holds the last applied offset and is the starting point of the next animation.
 * Closing the panel or finding the exemption granted records the show date before it slides away.
 */
package com.zenrovel.sdk.cashbutton.core.widget.popup

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.BatteryOptimizationPopupHelper
import com.zenrovel.sdk.cashbutton.core.common.TutorialHelper
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.startIgnoreBatteryOptimizationSetting
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.isIgnoringBatteyOptimizations
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentBottomSheetPopupBinding
import com.zenrovel.sdk.cashbutton.ui.common.notice.NoticeViewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetPopupView(context: Context, attrs: AttributeSet? = null) :
    BaseFrameLayout<AvtcbLyComponentBottomSheetPopupBinding>(context, attrs), View.OnClickListener {

    companion object {
        const val NAME = "BottomSheetPopupView"
    }

    /**
     * Holds the last sheet state passed to onStateChanged; it starts as hidden.
     */
    private var bottomBehaviorState = BottomSheetBehavior.STATE_HIDDEN
    /**
     * Starts at -1, the hidden position, so the first animation slides up from below the view.
     */
    private var innerOffset = -1f

    init {
        binding.avtCpCbspIvClose.setOnClickListener(this)
        binding.avtCpCbspButtonRequestNotice.setOnClickListener(this)
        binding.avtCpCbspButtonRequestSettings.setOnClickListener(this)
        // The message is formatted with the current SDK name, then passed through toHtml.
        binding.avtCpCbspTvMessage.text = context.getString(R.string.zenrovel_string_notify_battery_ignored_message, ZenrovelSDK.sdkName).toHtml

        // The panel starts GONE. The post runs after layout, when the panel's height values have
        // been measured.
        binding.avtCpCbspLyAttendanceContents.visibility = View.GONE
        post {
            binding.avtCpCbspLyAttendanceContents.run {
                y = binding.avtCpCbspLyAttendanceContents.height.toFloat() - (binding.avtCpCbspLyAttendanceContents.measuredHeight * 1)
            }
        }
    }

    private fun isShow(): Boolean {
        return binding.avtCpCbspLyAttendanceContents.visibility == View.VISIBLE
    }

    override fun onClick(v: View?) {
        // Clicks do nothing when the view's context is not an Activity.
        val activity = context as? Activity ?: return
        when (v?.id) {
            R.id.avt_cp_cbsp_iv_close -> {
                dismiss()
            }

            R.id.avt_cp_cbsp_button_request_notice -> {
                // The notice to open is picked by ZenrovelSDK.isCashButton, with one fixed ID for
                // each case.
                NoticeViewActivity.start(
                    activity = activity,
                    noticeParcel = NoticeParcel(
                        noticeID = if (ZenrovelSDK.isCashButton) {
                            "cdbf64cd8ec54e0095de9b705ce5fe27"
                        } else {
                            "c54f64e3b99243848d503048adffb3f4"
                        }
                    )
                )
            }

            R.id.avt_cp_cbsp_button_request_settings -> {
                activity.startIgnoreBatteryOptimizationSetting(requestCode = 1111)
            }
        }
    }

    /**
     * The host should call this on resume, for example after returning from the settings screen.
     * The panel is dismissed only once the exemption is in place.
     */
    fun onResume() {
        val isIgnoringBatteyOptimizations = context.isIgnoringBatteyOptimizations()
        if (isIgnoringBatteyOptimizations) {
            dismiss()
        }
    }

    /**
     * The show date is recorded first, then the panel slides from its current offset to -1 with no
     * delay.
     */
    private fun dismiss() {
        BatteryOptimizationPopupHelper.setBatteryOptimizationPopupShowDate()
        offsetAnimator(-1f, 0)
    }

    /**
     * The panel slides in only when the sheet is fully expanded, the helper reports the popup is
     * due, and no tutorial is active. It then starts after a 1000 ms delay; any other state hides
     * it at once.
     */
    fun onStateChanged(newState: Int) {
        bottomBehaviorState = newState
        val isPopupNeeded = BatteryOptimizationPopupHelper.hasBatteryOptimizationPopup(context) && !TutorialHelper.hasTutorial
        LogTracer.i {
            "BottomSheetPopupView -> show() ${bottomBehaviorState == BottomSheetBehavior.STATE_EXPANDED}, hasBatteryOptimizationPopup : ${BatteryOptimizationPopupHelper.hasBatteryOptimizationPopup(context)}, TutorialHelper.hasTutorial : ${TutorialHelper.hasTutorial}"
        }
        if (bottomBehaviorState == BottomSheetBehavior.STATE_EXPANDED && isPopupNeeded) {
            offsetAnimator(0f, 1000)
        } else {
            offsetAnimator(-1f, 0)
        }
    }

    /**
     * Animates from the stored innerOffset to endOffset over duration ms, starting after delay ms.
     * For example, from -1 to 0 over 200 ms, eased at both ends by the set's interpolator.
     */
    private fun offsetAnimator(endOffset: Float, delay: Long = 0, duration: Long = 200) {
        val offsetAnimator = ValueAnimator.ofFloat(innerOffset, endOffset).setDuration(duration).apply {
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                updateOffset(animatedValue)

                // Only exactly -1 hides the panel. updateOffset runs before this line and ignores
                // a hidden panel, so positions take effect from the frame after the panel turns
                // visible.
                binding.avtCpCbspLyAttendanceContents.visibility = if (animatedValue == -1f) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
        AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            play(offsetAnimator)
            startDelay = delay
            start()
        }
    }

    /**
     * While the panel is hidden the offset is neither stored nor applied. Example: height 1000,
     * measuredHeight 300 and offset -0.5 give y = 1000 - 300 * 0.5 = 850, so half the panel shows.
     */
    fun updateOffset(slideOffset: Float) {
        if (isShow() == false) return
        this.innerOffset = slideOffset
        binding.avtCpCbspLyAttendanceContents.y = height / 1f - binding.avtCpCbspLyAttendanceContents.measuredHeight * (1f + slideOffset)
    }
}
