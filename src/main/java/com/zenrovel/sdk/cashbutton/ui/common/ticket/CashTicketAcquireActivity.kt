/*
 * Starts the ticket screen for the touch give type. TicketAcquire.bind with CASH picks the touch
 * tips, reads the touch ticket's receivable count and sends give type 1 when the button is
 * pressed. Everything else the screen does lives in TicketAcquire, so a change there reaches both
 * acquire screens.
 */
package com.zenrovel.sdk.cashbutton.ui.common.ticket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyRvTicketAcquireActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

/**
 * Gives one roulette ticket for a touch, as often as the settings' cash ticket allows
 * (TicketAcquireButtonView opens it while one can be given). No layout of its own is in the
 * tree: it shows the ticket screen of RvTicketAcquireActivity without the video's loading.
 */
internal class CashTicketAcquireActivity : AppBaseActivity<AvtcbLyRvTicketAcquireActivityBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.start(Intent(activity, CashTicketAcquireActivity::class.java), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TicketAcquire.bind(this, binding, TicketAcquire.TicketAcquireType.CASH)
    }
}
