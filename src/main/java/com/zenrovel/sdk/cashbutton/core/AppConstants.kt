package com.zenrovel.sdk.cashbutton.core

import android.annotation.SuppressLint
import android.provider.Settings
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResSettings
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * The SDK's running state: the signed-in account, the device and the app's settings from
 * /app/settings.
 */
internal object AppConstants {

    object Account {
        val userID: String
            get() = PrefRepository.Account.userID

        /** The bearer token of the signed-in user; empty until login. */
        var accessToken: String = ""

        val isLogin: Boolean
            get() = accessToken.isNotEmpty() && userID.isNotEmpty()

        /** Identifies the device to the server (x-device-hashcode). */
        val hashKey: String
            get() = Integer.toHexString("${Device.androidID}:${ZenrovelSDK.appID}".hashCode())
    }

    object Device {
        val androidID: String
            @SuppressLint("HardwareIds")
            get() = ZenrovelSDK.contextOrNull?.let {
                Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
            } ?: ""
    }

    object Setting {
        object AppInfo {
            var name: String = ""
            var currencyName: String = "캐시"
            var useExchange: Boolean = false
        }

        object Mission {
            /** The mission ID of the attendance mission. */
            var attendance: String = ""
        }

        /** Takes the sections of /app/settings the SDK runs on. */
        fun update(settings: ResSettings) {
            settings.appInfo?.let {
                AppInfo.name = it.toStringValue("name")
                AppInfo.currencyName = it.toStringValue("currencyName", AppInfo.currencyName)
                AppInfo.useExchange = it.toBooleanValue("useExchange")
            }
            settings.mission?.let { Mission.attendance = it.toStringValue("attendance") }
        }
    }
}
