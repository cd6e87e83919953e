/*
 * Shows a completion screen where one button sets RESULT_OK and opens the dashboard main activity
 * on the offerwall tab, passing close = true to the launcher. Back presses are ignored, so that
 * button is the only exit this screen defines. The activity is started with
 * FLAG_ACTIVITY_FORWARD_RESULT, so the result set here is delivered to the activity that started
 * its launcher, not to the launcher itself.
 */
package com.zenrovel.sdk.cashbutton.ui.common.banking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyBankingCompleteActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

class BankingCompleteActivity : AppBaseActivity<AvtcbLyBankingCompleteActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.avtCpBcfButtonMove.setOnClickListener {
            // The result is set before the dashboard is launched, so it is already in place when
            // this activity finishes.
            this@BankingCompleteActivity.setResult(RESULT_OK)
            AvtDashBoardMainActivity.start(
                activity = this,
                mainParcel = MainParcel(
                    bottomTabMenuType = BottomTabMenuType.OFFERWALL,
                ),
                close = true
            )
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

    companion object {
        const val CODE = "00000"
        const val NAME = "BankingCompleteActivity"

        fun start(activity: Activity, close: Boolean = false) {
            Intent(activity, BankingCompleteActivity::class.java).also { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                activity.start(intent, ActivityTransitionType.NONE.value, close)
            }
        }
    }
}
