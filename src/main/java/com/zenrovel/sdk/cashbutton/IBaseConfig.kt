/*
 * Default config behaviour that passes each call to ZenrovelSDK, so implementers override only the
 * hooks they need. The login hooks are called from start's sign-in result.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Activity
import android.app.Application

/**
 * What every config of the SDK does by default: initialise it, sign its user in (the result comes
 * back through onLoginSuccess / onLoginFailure) and show its button.
 */
interface IBaseConfig {
    fun init(application: Application, appID: String, appSecret: String, appMarket: String) {
        ZenrovelSDK.initializer(application, appID, appSecret, appMarket)
    }

    /**
     * The activity is not used. Sign-in needs init and a profile first; without them
     * onLoginFailure comes at once.
     */
    fun start(activity: Activity) {
        ZenrovelSDK.signIn { isSuccess -> if (isSuccess) onLoginSuccess() else onLoginFailure() }
    }

    fun showButton(activity: Activity, callback: IButtonCallback?, useOverlayButton: Boolean, startPositionX: Float, startPositionY: Float) {
        ZenrovelSDK.show(activity, callback, useOverlayButton, startPositionX, startPositionY)
    }

    /**
     * Does nothing unless an implementer overrides it.
     */
    fun show() {}

    fun onLoginSuccess() {}

    fun onLoginFailure() {}
}
