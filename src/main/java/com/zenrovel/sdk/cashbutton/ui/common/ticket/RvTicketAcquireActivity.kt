/*
 * Starts the ticket screen for the video give type. TicketAcquire.bind with RV picks the video
 * tips, reads the rv ticket's receivable count and sends give type 2 from the acquire button. It
 * shares its layout and all its behavior with CashTicketAcquireActivity; only the type differs.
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
 * Gives one roulette ticket for a video, as often as the settings' rv ticket allows. The rewarded
 * video comes from the AdPopcorn SSP loaders (core/advertise/queue), which are not in the build:
 * the acquire button gives the ticket without one.
 */
internal class RvTicketAcquireActivity : AppBaseActivity<AvtcbLyRvTicketAcquireActivityBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.start(Intent(activity, RvTicketAcquireActivity::class.java), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TicketAcquire.bind(this, binding, TicketAcquire.TicketAcquireType.RV)
    }
}
