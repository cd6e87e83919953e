/*
 * onCreate fills the companion's static instance and preference before any activity runs. The
 * static accessors therefore work only after that point; reading them earlier throws, because both
 * are lateinit. onCreate also creates the notification channel on API 26 and later, where channels
 * exist. It then starts the cash-button SDK with the id and secret taken from string resources.
 * The accessors are JvmStatic, so Java calls them as JDApplication.getPreference().
 */
package com.renvidex.android.baseball

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.renvidex.android.baseball.utils.BaseBallPreference
import com.zenrovel.sdk.cashbutton.CashButtonChannelingConfig

/**
 * The application: keeps the context that the resource extensions and logins read, the app-wide
 * preference, creates the notification channel and initialises the cash-button SDK with the app's
 * credentials.
 */
class JDApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        preference = BaseBallPreference(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager.createChannel(this)
        }
        CashButtonChannelingConfig.initializer(this, getString(R.string.zenrovel_app_id), getString(R.string.zenrovel_app_secret))
    }

    companion object {
        private lateinit var instance: JDApplication
        private lateinit var preference: BaseBallPreference

        @JvmStatic
        fun applicationContext(): Context = instance.applicationContext

        @JvmStatic
        fun resources(): Resources = instance.resources

        @JvmStatic
        fun getPreference(): BaseBallPreference = preference
    }
}
