package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

/**
 * Runs an invite action only for a signed-in account; else the user is told to sign in.
 */
internal object VerifyAccountLinkHelper {

    fun verifyAccount(activity: Activity, actionType: VerifyAccountActionType, action: () -> Unit) {
        LogTracer.i { "VerifyAccountLinkHelper -> verifyAccount -> $actionType" }
        if (AppConstants.Account.isLogin) {
            action()
        } else {
            activity.showToast("${ZenrovelSDK.sdkName} 로그인 후 이용할 수 있습니다.")
        }
    }
}
