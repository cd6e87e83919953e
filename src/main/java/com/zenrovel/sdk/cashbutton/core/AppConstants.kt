/*
 * Holds the SDK's running values as nested singletons: the login token and values derived from it,
 * device facts, and the settings from the server. Setting.update fills the settings on each
 * sign-in, before login; until then every field holds the default written here. The token and the
 * settings live only in memory, while userID is read from PrefRepository.
 */
package com.zenrovel.sdk.cashbutton.core

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResSettings
import com.zenrovel.sdk.cashbutton.core.entity.settings.ADPlacementSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.RvTicketSetting
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONObjectValue
import com.google.gson.Gson
import org.json.JSONObject
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * The SDK's running state: the signed-in account, the device and the app's settings from
 * /app/settings.
 */
internal object AppConstants {

    object Account {
        /**
         * Read from preferences, so it survives a restart while the in-memory token does not, and
         * isLogin is false again until the next login.
         */
        val userID: String
            get() = PrefRepository.Account.userID

        /** The bearer token of the signed-in user; empty until login. */
        var accessToken: String = ""

        val isLogin: Boolean
            get() = accessToken.isNotEmpty() && userID.isNotEmpty()

        /** Identifies the device to the server (x-device-hashcode). */
        val hashKey: String
            get() = Integer.toHexString("${Device.androidID}:${ZenrovelSDK.appID}".hashCode())

        /** The user's age from the profile's birth year; 0 when the profile gives none. */
        var age: Int = 0
    }

    object Device {
        val androidID: String
            @SuppressLint("HardwareIds")
            get() = ZenrovelSDK.contextOrNull?.let {
                // Empty before the SDK has a context, and hashKey then hashes a colon followed by
                // the app ID; a negative hash shows as its two's-complement hex, at most eight
                // digits.
                Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
            } ?: ""

        /** Ads are requested from Android 5 (API 21) on. */
        val allowAdsApiLevel: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    object Setting {
        /** The Haru weather app's own notification-bar setting. */
        object NotificationBar {
            var useHaruNotification: Boolean = false
        }

        object AppInfo {
            var name: String = ""
            var currencyName: String = "캐시"
            var useExchange: Boolean = false
            var usePick: Boolean = false
            var usePurchase: Boolean = false
            var useTransfer: Boolean = false
            var storeSetting: StoreSetting? = null

            class StoreSetting(val url: String)
        }

        /** The ad networks' keys and the ad placements of each surface (settings "advertise"). */
        object Advertise {
            object network {
                object igaWorks {
                    var appKey: String = ""
                }

                object manPlus {
                    var publisherCode: String = ""
                    var mediaCode: String = ""
                }

                object zenvitec {
                    var nativeUnitID: String = ""
                }
            }

            /**
             * Starts as the all-empty placement from placementOf(null), so readers never see null.
             */
            var placement: ADPlacementSetting = placementOf(null)

            /** A surface the answer leaves out reads as one without placements. */
            fun placementOf(json: JSONObject?): ADPlacementSetting {
                // Copying through toString leaves the caller's JSONObject unchanged when missing
                // surfaces are added.
                val value = JSONObject((json ?: JSONObject()).toString())
                // Each of these seven surfaces that the answer leaves out gets an empty object
                // before Gson parses it; for example, an answer with only inApp gets six empty
                // ones added.
                listOf("inApp", "cashButton", "cashTicket", "rvTicket", "cashBox", "poppopBox", "attendanceBox")
                    .filterNot { value.has(it) }.forEach { value.put(it, JSONObject()) }
                return Gson().fromJson(value.toString(), ADPlacementSetting::class.java)
            }
        }

        /** The SDK's own reward CPC banner (settings "rewardBanner"). */
        object CPC {
            object quantumbit {
                var use: Boolean = false
            }
        }

        object App {
            class Invite(var useInvite: Boolean = false)

            val invite = Invite()

            /** The roulette's ticket (settings "ticket": its item, and how often and how many a touch or a video gives). */
            var ticketItemID: String = ""
            /**
             * Zero period and zero count until the settings give ticket conditions.
             */
            var cashTicket = RvTicketSetting(0, 0)
            var rvTicket = RvTicketSetting(0, 0)
        }

        object Mission {
            /** The mission ID of the attendance mission. */
            var attendance: String = ""
        }

        /** The snooze popup's offer: the periods (days) to hide the button for, an off choice, a message. */
        object Snooze {
            var use: Boolean = true
            /**
             * These periods are offered until an answer with a snooze section replaces them.
             */
            var periods: List<Int> = listOf(1, 7)
            var useOff: Boolean = true
            var message: String = ""
        }

        /** Takes the sections of /app/settings the SDK runs on. */
        fun update(settings: ResSettings) {
            // Each section is applied only when it is present, so a missing section keeps the
            // previous values or the defaults. Inside a present section, a missing key takes the
            // extension's default unless the current value is passed as the fallback, as for
            // currencyName and the colours.
            settings.appInfo?.let {
                AppInfo.name = it.toStringValue("name")
                // The current name is the fallback, so it stays when the answer has none.
                AppInfo.currencyName = it.toStringValue("currencyName", AppInfo.currencyName)
                AppInfo.useExchange = it.toBooleanValue("useExchange")
                AppInfo.usePick = it.toBooleanValue("usePick")
                AppInfo.usePurchase = it.toBooleanValue("usePurchase")
                AppInfo.useTransfer = it.toBooleanValue("useTransfer")
                AppInfo.storeSetting = it.toJSONObjectValue("storeSetting")?.let { store -> AppInfo.StoreSetting(store.toStringValue("url")) }
            }
            settings.invite?.let { App.invite.useInvite = it.toBooleanValue("useInvite") }
            settings.ticket?.let { App.ticketItemID = it.toStringValue("itemID") }
            settings.cashTicket?.let { App.cashTicket = RvTicketSetting(it.toIntValue("period"), it.toIntValue("limitCount")) }
            settings.cashRvTicket?.let { App.rvTicket = RvTicketSetting(it.toIntValue("period"), it.toIntValue("limitCount")) }
            settings.adNetwork?.let {
                // A network whose object is missing from adNetwork gets empty keys.
                Advertise.network.igaWorks.appKey = it.toJSONObjectValue("igaWorks")?.toStringValue("appKey") ?: ""
                Advertise.network.manPlus.publisherCode = it.toJSONObjectValue("manPlus")?.toStringValue("publisherCode") ?: ""
                Advertise.network.manPlus.mediaCode = it.toJSONObjectValue("manPlus")?.toStringValue("mediaCode") ?: ""
                Advertise.network.zenvitec.nativeUnitID = it.toJSONObjectValue("zenvitec")?.toStringValue("nativeUnitID") ?: ""
            }
            // Applied even when the answer has no adPlacement, which resets every surface to
            // empty.
            Advertise.placement = Advertise.placementOf(settings.adPlacement)
            settings.rewardBanner?.let { CPC.quantumbit.use = it.toBooleanValue("use") }
            settings.mission?.let { Mission.attendance = it.toStringValue("attendance") }
            settings.bubbleTip?.let {
                // The guide message is stored in AppDataStore.DashBoard; the colours keep their
                // current values when the answer has none.
                AppDataStore.DashBoard.useGuideMessage = it.toBooleanValue("use")
                AppDataStore.DashBoard.guideMessage = it.toStringValue("message")
                AppDataStore.DashBoard.guideMessageBgColor = it.toStringValue("bgColor", AppDataStore.DashBoard.guideMessageBgColor)
                AppDataStore.DashBoard.guideMessageTextColor = it.toStringValue("textColor", AppDataStore.DashBoard.guideMessageTextColor)
            }
            settings.snooze?.let {
                Snooze.use = it.toBooleanValue("use", true)
                // The periods are rebuilt from the array, so an empty array leaves no periods, and
                // optInt turns a non-number entry into 0.
                Snooze.periods = it.toJSONArrayValue("periods").let { array -> (0 until array.length()).map { index -> array.optInt(index) } }
                Snooze.useOff = it.toBooleanValue("useOff", true)
                Snooze.message = it.toStringValue("message")
            }
        }
    }
}
