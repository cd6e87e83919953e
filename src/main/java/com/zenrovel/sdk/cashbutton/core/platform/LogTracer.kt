/*
 * Wraps android.util.Log with one on/off gate and a default tag of ZenrovelSDK for every level.
 */
package com.zenrovel.sdk.cashbutton.core.platform

import android.util.Log
import com.zenrovel.sdk.cashbutton.ZenrovelSDK

/**
 * 개발자 모드 또는 로깅 설정이 켜져 있으면 로그를 콘솔에 출력해 준다.
 */
object LogTracer {
    /**
     * Evaluated once when LogTracer is first used, so later changes to either SDK flag are not
     * seen.
     */
    internal val logWritable: Boolean = ZenrovelSDK.appDeveloper || ZenrovelSDK.appLogging

    /**
     * The message lambda runs only when logging is on, so the string is never built otherwise.
     */
    internal fun i(TAG: String? = null, trace: () -> String) {
        if (logWritable) {
            Log.i(TAG ?: "ZenrovelSDK", trace())
        }
    }

    internal fun d(TAG: String? = null, trace: () -> String) {
        if (logWritable) {
            Log.d(TAG ?: "ZenrovelSDK", trace())
        }
    }

    internal fun v(TAG: String? = null, trace: () -> String) {
        if (logWritable) {
            Log.v(TAG ?: "ZenrovelSDK", trace())
        }
    }

    internal fun w(TAG: String? = null, trace: () -> String) {
        if (logWritable) {
            Log.w(TAG ?: "ZenrovelSDK", trace())
        }
    }

    internal fun e(TAG: String? = null, trace: () -> String) {
        if (logWritable) {
            Log.e(TAG ?: "ZenrovelSDK", trace())
        }
    }
}
