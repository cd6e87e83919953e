/*
 * Singleton that checks the host's user data, stores it with a result handler, and then hands
 * initialization, startup and button display to the inherited IBaseConfig methods. Every
 * assignment to userData is also pushed to ZenrovelSDK.setProfileData, so start sets userData
 * before it calls start(activity). The login overrides record isLoaded and pass the outcome on to
 * the stored handler.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Activity
import android.app.Application
import android.util.Log

import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData

object CashButtonChannelingConfig : IBaseConfig {
    internal const val TAG = "CashButtonChanneling#Config"

    var callbackHandler: ICashButtonCallbackHandler? = null
    var isLoaded: Boolean = false

    var userData: ZenrovelUserData? = null
        set(value) {
            field = value
            ZenrovelSDK.setProfileData(value)
        }

    @JvmStatic
    @JvmOverloads
    fun initializer(application: Application, appID: String, appSecret: String, appMarket: String = "google") {
        this.init(application, appID, appSecret, appMarket)
    }

    @JvmStatic
    @JvmOverloads
    fun start(
        activity: Activity,
        userData: ZenrovelUserData,
        callbackHandler: ICashButtonCallbackHandler? = null
    ) {
        // Empty data fails at once through onLoginFailure, before callbackHandler is replaced, so
        // the failure reaches the handler stored by any earlier start.
        if (!userData.isNotEmpty()) {
            Log.e(TAG, "set ZenrovelUserData")
            this.onLoginFailure()
            return
        }
        // The handler is stored before start(activity) runs, so login results raised from that
        // call reach it.
        this.callbackHandler = callbackHandler
        this.userData = userData
        this.start(activity)
    }

    @JvmStatic
    fun showCashButton(
        activity: Activity,
        callback: IButtonCallback?,
        useOverlayButton: Boolean,
        startPositionX: Float,
        startPositionY: Float
    ) {
        // With no userData the callback still gets onSuccess(null) rather than a failure, and no
        // button is shown.
        if (this.userData == null) {
            Log.e(TAG, "please set CashButtonChannelingConfig.userData")
            callback?.onSuccess(null)
            return
        }
        this.showButton(activity, callback, useOverlayButton, startPositionX, startPositionY)
    }

    @JvmStatic
    fun setDebugMode(value: Boolean) {
        ZenrovelSDK.setDebugeMode(value)
    }

    override fun onLoginFailure() {
        super.onLoginFailure()
        isLoaded = false
        this.callbackHandler?.onFailure()
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        isLoaded = true
        this.callbackHandler?.onSuccess()
    }
}
