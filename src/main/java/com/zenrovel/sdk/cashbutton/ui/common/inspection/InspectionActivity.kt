/*
 * Shows a maintenance notice built from ZenrovelSDK.inspectionSetting: a logo, an optional period
 * line, a message and an optional link button. The close button finishes the screen, and back
 * presses do nothing.
 */
package com.zenrovel.sdk.cashbutton.ui.common.inspection

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.CashMoreConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyInspectionActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

internal class InspectionActivity : AppBaseActivity<AvtcbLyInspectionActivityBinding>() {

    companion object {
        const val NAME: String = "InspectionActivity"
        const val CODE: String = "00000"

        fun start(activity: Activity) {
            val intent = Intent(activity, InspectionActivity::class.java)
            // With CLEAR_TOP, if this activity is already in the task, the activities above it are
            // removed instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }

    override val activityTransitionType = ActivityTransitionType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZenrovelSDK.inspectionSetting?.let { info ->
            try {
                val logoResID = if (ZenrovelSDK.isCashButton) R.drawable.avtcb_ir_cashbutton_logo_text else CashMoreConfig.appBarIconResID
                binding.avtCpIaIvLogo.setImageResource(logoResID)
                // orEmpty turns a missing start or end time into "", which keeps the period line
                // from being made visible below.
                val startDate = info.startDateTime?.toString("MM.dd HH:mm").orEmpty()
                val endDate = info.endDateTime?.toString("MM.dd HH:mm").orEmpty()
                // The period is shown only when both ends exist, for example "03.01 10:00" and
                // "03.01 12:00".
                if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                    val timePeriodStringResID = getString(R.string.zenrovel_string_inspection_period)
                    binding.avtCpIaTvPeriod.text = String.format(timePeriodStringResID, startDate, endDate)
                    binding.avtCpIaTvPeriod.toVisible(true)
                }
            } catch (e: Exception) {
                // Any failure in setting the logo or formatting hides the period. Message and link
                // setup still run because they come after this block.
                binding.avtCpIaTvPeriod.toVisible(false)
            }
            // An empty server message falls back to the default description string.
            if (info.message.isNotEmpty()) {
                binding.avtCpIaTvMessage.text = info.message
            } else {
                binding.avtCpIaTvMessage.setText(R.string.zenrovel_string_inspection_description)
            }
            if (info.link.isNotEmpty()) {
                binding.avtCpIaButtonLink.toVisible(true)
                binding.avtCpIaButtonLink.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.link))) }
            } else {
                binding.avtCpIaButtonLink.toVisible(false)
            }
        } ?: run {
            binding.avtCpIaTvPeriod.toVisible(false)
        }
        // Closing works whether or not a setting was present.
        binding.avtCpIaButtonClose.setOnClickListener { finish() }
    }

    // Back navigation is blocked while the inspection screen is shown
    override fun onBackPressed() {
    }
}
