/*
 * Restarts the notification-bar service and the benefit helper when a broadcast arrives. This
 * happens only if the SDK is initialized and verifyAppStatus passes; otherwise the receiver
 * returns without doing anything.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecHelper
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * 단말기 부팅 시점에 Service를 재시작하는 브로드캐스트 리시버
 */
internal class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Both the service start and the helper init need a context, so a null context ends
        // handling early.
        if (context == null) return
        Log.e("BootReceiver", " onReceive -> ZenrovelSDK.isInitialized ${ZenrovelSDK.isInitialized}")
        // The checks below read SDK state, so nothing runs until initialization has happened in
        // this process.
        if (!ZenrovelSDK.isInitialized) return

        // Receiver 유효성 확인: 로그인, 알림바 설정 유무 체크
        if (verifyAppStatus()) {
            LogTracer.i { "BootReceiver -> onReceive -> startService -> CashNotifyService.start()" }
            // The service is started first, and then the helper is initialized with the same
            // receiver context.
            CashNotifyService.start(context)
            // BuzzBenefit 서비스
            LogTracer.i { "BootReceiver -> onReceive -> startService -> ZenviTecBenefitHelper.init(it)" }
            ZenviTecHelper.init(context)
        }
    }

    /**
     * Receiver 유효성 확인: 로그인, 알림바 설정 유무 체크
     *
     * @return Boolean
     */
    private fun verifyAppStatus(): Boolean {
        LogTracer.i {
            "BootReceiver -> onReceive -> { " +
                    "CashButtonConfig.cashButtonStatus: ${ZenrovelSDK.getCashButtonStatus()}, " +
                    "AppConstants.Account.isLogin: ${AppConstants.Account.isLogin}, " +
                    "PrefRepository.Account.allowNotificationBar: ${PrefRepository.Account.allowNotificationBar}, " +
                    " }"
        }
        // All three must be true: the cash button status is on, the account is logged in and the
        // notification bar is allowed. Any false value keeps both starts from running.
        return ZenrovelSDK.getCashButtonStatus() && AppConstants.Account.isLogin &&
                PrefRepository.Account.allowNotificationBar
    }

    companion object {
        const val NAME: String = "BootReceiver"
    }
}
