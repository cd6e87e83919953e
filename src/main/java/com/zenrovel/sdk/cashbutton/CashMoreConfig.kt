/*
 * Singleton for a preload-then-show flow. preLoad passes the user data to ZenrovelSDK and stores
 * the preload result in isLoaded. showButton requires that flag before it sets the SDK type and
 * shows the button. clear resets the flag, so showButton only logs an error until preLoad succeeds
 * again.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Activity
import android.util.Log
import androidx.annotation.DrawableRes

import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData

object CashMoreConfig {
    internal const val NAME = "CashMoreConfig"
    interface ICashMoreCallbackHandler {
        fun onSuccess()
        fun onFailure()
    }
    var isLoaded: Boolean = false
    fun showButton(
        activity: Activity,
        callback: IButtonCallback? = null,
        useOverlayButton: Boolean = true,
        startPositionX: Float = -999f,
        startPositionY: Float = -999f
    ) {
        if (isLoaded) {
            // SDK type is set on every show, before ZenrovelSDK.show.
            ZenrovelSDK.setSdkType(ZenrovelSDK.SDKType.LOGIN_TYPE3)
            ZenrovelSDK.show(activity, callback, useOverlayButton, startPositionX, startPositionY)
        } else {
            Log.e(NAME, "CashMoreConfig not Loaded please call after preLoad")
        }

    }

    fun hideButton(activity: Activity, callback: () -> Unit = {}) {
        ZenrovelSDK.hide(activity, callback)
    }
    fun showMain(activity: Activity) {
        ZenrovelSDK.start( activity )
    }

    fun showLogin() {

    }
    fun clear () {
        this.isLoaded = false
    }
    @DrawableRes
    var appBarIconResID: Int = R.drawable.avt_cm_ic_app_name
    fun preLoad(
        activity: Activity,
        zenrovelUserData: ZenrovelUserData,
        callback: ICashMoreCallbackHandler
    ) {
        // The profile is set before ZenrovelSDK.preLoad is called.
        ZenrovelSDK.setProfileData(zenrovelUserData)
        ZenrovelSDK.preLoad(activity) { isSuccess ->
            this@CashMoreConfig.isLoaded = isSuccess
            if (this@CashMoreConfig.isLoaded) {
                callback.onSuccess()
            } else {
                callback.onFailure()
            }
        }
    }
}
