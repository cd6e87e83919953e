/*
 * Extends PopControlService, keeps a static reference to the running instance, builds its
 * foreground notification through NotifyHelper and listens for two broadcast actions. onCreate
 * initializes the helper when needed and then stores the instance and its pending intent.
 * onStartCommand registers the receiver, and onDestroy clears the reference and unregisters it.
 * The receiver refreshes the notification on the total-reward action and sends the pop pending
 * intent on the landing action. The companion's landingCashPop does the same through the stored
 * instance, so it does nothing before onCreate or after onDestroy.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecHelper
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.pop.PopControlService
import com.zenvitec.buzzad.benefit.pop.PopNotificationConfig

internal class CashPopControlService : PopControlService() {

    private var isRegisterReceiver = false
    private var cashPopPendingIntent: PendingIntent? = null
    private var popNotificationConfig: PopNotificationConfig? = null

    override fun onCreate() {
        // This runs before super.onCreate and is skipped when the library already reports
        // initialized or the helper already holds a config.
        if(!BuzzAdBenefit.isInitialized() && !ZenviTecHelper.hasConfig){
            ZenviTecHelper.init(application)
        }
        super.onCreate()
        ZenviTecHelper.setCashPopTheme()
        // Setting this makes isInitialized true and lets landingCashPop reach this instance until
        // onDestroy sets it back to null.
        service = this
        LogTracer.i { "ZenviTecBenefitHelper#Service -> onCreate()" }
        cashPopPendingIntent = getPopPendingIntent(PrefRepository.BuzzBenefit.popUnitID, this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LogTracer.i { "ZenviTecBenefitHelper#Service -> onStartCommand()" }
        registerReceivers()
        // Receivers are registered on the first start command; the flag keeps repeated starts from
        // registering the same receiver again.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        LogTracer.i { "ZenviTecBenefitHelper#Service -> onDestroy()" }
        service = null
        unregisterReceivers()
    }

    override fun buildForegroundNotification(
        unitId: String,
        popNotificationConfig: PopNotificationConfig
    ): Notification {
        // The config from the parent is stored, but the notification itself is built by
        // NotifyHelper from this service alone.
        this.popNotificationConfig = popNotificationConfig
        return NotifyHelper.getServiceNotification(this)
            .build()
    }


    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                Flower.ACTION_NAME_CASH_POP_TOTAL_REWARD -> {
                    // 총 리워드 조회 및 업데이트
                    NotifyHelper.updateServiceNotification(context)
                }
                Flower.ACTION_NAME_CASH_POP_LANDING -> landingCashPop()
            }
        }
    }

    private fun registerReceivers() {
        // 브로드캐스트: 서비스 데이터 업데이트
        val filter = IntentFilter().apply {
            addAction(Flower.ACTION_NAME_CASH_POP_TOTAL_REWARD)
            addAction(Flower.ACTION_NAME_CASH_POP_LANDING)
        }
        if (!isRegisterReceiver) {
            // On Android 13 and later the receiver is registered as not exported; older versions
            // instead require a package-specific permission from senders.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(actionReceiver, filter, RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(actionReceiver, filter, "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
            }
        }

        // The flag is set even when registration was skipped, and the notification is refreshed on
        // every start command.
        isRegisterReceiver = true
        NotifyHelper.updateServiceNotification(this)
    }

    private fun unregisterReceivers() {
        if (isRegisterReceiver) {
            try {
                // The notification is refreshed once more before unregistering. An exception from
                // either call is logged, not thrown, so onDestroy still completes.
                NotifyHelper.updateServiceNotification(this)
                unregisterReceiver(actionReceiver)
            } catch (e: Exception) {
                LogTracer.e { "$NAME-> unregisterReceivers -> exception: ${e.message}" }
            }
        }
    }

    override fun createNotificationChannelIfNeeded() {
        NotifyHelper.checkNotificationsEnabled(this)
    }


    companion object {
        const val NAME = "ZenviTecBenefitHelper#Service"
        var service: CashPopControlService? = null
        /**
         * True only between onCreate and onDestroy of the current instance.
         */
        val isInitialized get(): Boolean = service != null

        fun landingCashPop() {
            service?.let {
                it.getPopPendingIntent(PrefRepository.BuzzBenefit.popUnitID, service).send()
            }
        }
    }
}
