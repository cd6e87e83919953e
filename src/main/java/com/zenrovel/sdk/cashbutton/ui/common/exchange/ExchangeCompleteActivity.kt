/*
 * Completion screen after an exchange. It shows the done container only when the success extra is
 * true, and both the close and the move buttons finish it. On creation it starts a cash resync.
 */
package com.zenrovel.sdk.cashbutton.ui.common.exchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.extraBoolean
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyExchangeCompleteActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

/**
 * The end of an exchange the host app carried out: the done message, a button back to the
 * exchange screens, and the balance read anew.
 */
internal class ExchangeCompleteActivity : AppBaseActivity<AvtcbLyExchangeCompleteActivityBinding>() {

    companion object {
        const val CODE = "00000"
        const val NAME = "ExchangeCompleteActivity"
        private const val EXTRA_SUCCESS = "extra:exchange-success"

        fun start(activity: Activity, isSuccess: Boolean) {
            Intent(activity, ExchangeCompleteActivity::class.java).run {
                putExtra(EXTRA_SUCCESS, isSuccess)
                // Only the success flag travels in the intent; this screen loads nothing on its
                // own.
                activity.start(this, ActivityTransitionType.NONE.value, finish = true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra is not true, so the container stays hidden.
        binding.avtCpEcaLyCompleteContainer.toVisible(extraBoolean(EXTRA_SUCCESS) == true)
        binding.avtCpEcaHeader.actionClose { finish() }
        // Both buttons only finish this screen; neither opens another one.
        binding.avtCpEcaButtonMove.setOnClickListener { finish() }
        // the host app spent the cash: the balance every header shows follows
        AppDataStore.Cash.synchronization(null)
    }
}
