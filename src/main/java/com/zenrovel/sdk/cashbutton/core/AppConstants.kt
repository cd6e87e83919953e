package com.zenrovel.sdk.cashbutton.core

import android.annotation.SuppressLint
import android.provider.Settings
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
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
            var usePick: Boolean = false
            var usePurchase: Boolean = false
            var useTransfer: Boolean = false
        }

        object App {
            class Invite(var useInvite: Boolean = false)

            val invite = Invite()
        }

        object Mission {
            /** The mission ID of the attendance mission. */
            var attendance: String = ""
        }

        /** The snooze popup's offer: the periods (days) to hide the button for, an off choice, a message. */
        object Snooze {
            var use: Boolean = true
            var periods: List<Int> = listOf(1, 7)
            var useOff: Boolean = true
            var message: String = ""
        }

        /** Takes the sections of /app/settings the SDK runs on. */
        fun update(settings: ResSettings) {
            settings.appInfo?.let {
                AppInfo.name = it.toStringValue("name")
                AppInfo.currencyName = it.toStringValue("currencyName", AppInfo.currencyName)
                AppInfo.useExchange = it.toBooleanValue("useExchange")
                AppInfo.usePick = it.toBooleanValue("usePick")
                AppInfo.usePurchase = it.toBooleanValue("usePurchase")
                AppInfo.useTransfer = it.toBooleanValue("useTransfer")
            }
            settings.invite?.let { App.invite.useInvite = it.toBooleanValue("useInvite") }
            settings.mission?.let { Mission.attendance = it.toStringValue("attendance") }
            settings.bubbleTip?.let {
                AppDataStore.DashBoard.useGuideMessage = it.toBooleanValue("use")
                AppDataStore.DashBoard.guideMessage = it.toStringValue("message")
                AppDataStore.DashBoard.guideMessageBgColor = it.toStringValue("bgColor", AppDataStore.DashBoard.guideMessageBgColor)
                AppDataStore.DashBoard.guideMessageTextColor = it.toStringValue("textColor", AppDataStore.DashBoard.guideMessageTextColor)
            }
            settings.snooze?.let {
                Snooze.use = it.toBooleanValue("use", true)
                Snooze.periods = it.toJSONArrayValue("periods").let { array -> (0 until array.length()).map { index -> array.optInt(index) } }
                Snooze.useOff = it.toBooleanValue("useOff", true)
                Snooze.message = it.toStringValue("message")
            }
        }
    }
}
