/*
 * Backs each stored setting with a Pref delegate. On every access, the delegate reads or writes
 * one key of a private SharedPreferences file, picking the typed getter and putter from its
 * default's type. Nested objects group the keys by feature. Only Account.gender and Snooze add
 * logic: gender maps a stored string to UserGenderType, and Snooze turns an absolute end time into
 * isSnoozed.
 */
package com.zenrovel.sdk.cashbutton.core.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The SDK's stored state (one preferences file): the signed-in account, its counters and flags,
 * the crash logs and the snooze of the cash button. Each value is read and written through on
 * every access; nothing is stored before the SDK has a context.
 */
object PrefRepository {

    /**
     * The file name; renaming it leaves every earlier value behind in the old file.
     */
    private const val NAME = "zenrovel_cashbutton"

    /**
     * Looked up anew on each access rather than cached, so it turns non-null as soon as
     * ZenrovelSDK.contextOrNull does.
     */
    private val preferences: SharedPreferences?
        get() = ZenrovelSDK.contextOrNull?.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * Each key must keep one type for its life: SharedPreferences throws ClassCastException when,
     * for example, a key written as Int is read as String.
     */
    private class Pref<T>(private val key: String, private val default: T) : ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val prefs = preferences ?: return default
            // The default's runtime type picks the getter; a default of any other type is returned
            // as it is, and the file is never read.
            return when (default) {
                is String -> prefs.getString(key, default)
                is Int -> prefs.getInt(key, default)
                is Long -> prefs.getLong(key, default)
                is Boolean -> prefs.getBoolean(key, default)
                else -> default
            } as T
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val editor = preferences?.edit() ?: return
            // A value of any other type puts nothing, and apply then commits an empty edit.
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Boolean -> editor.putBoolean(key, value)
            }
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after sees the new value.
            editor.apply()
        }
    }

    object Account {
        var userID: String by Pref("account_user_id", "")
        var adid: String by Pref("account_adid", "")
        var email: String by Pref("account_email", "")
        /**
         * Stored as UserGenderType.value, so every read and write of gender converts through this
         * string.
         */
        private var genderValue: String by Pref("account_gender", "")
        var gender: UserGenderType
            get() = UserGenderType.from(genderValue)
            set(value) { genderValue = value.value }
        var nickname: String by Pref("account_nickname", "")
        var inviteCode: String by Pref("account_invite_code", "")
        var cash: Int by Pref("account_cash", 0)
        var coin: Int by Pref("account_coin", 0)
        var ageVerified: Boolean by Pref("account_age_verified", false)
        var allowNotificationBar: Boolean by Pref("account_allow_notification_bar", false)
        var allowCashPopNotificationBar: Boolean by Pref("account_allow_cash_pop_notification_bar", false)
    }

    object CashMore {
        /** Whether CashMore's main menu has shown its guide. */
        var guideShown: Boolean by Pref("cash_more_guide_shown", false)
    }

    object BatteryOptimization {
        /** When the dashboard last showed the battery-optimization notice (ms). */
        var popupShowDate: Long by Pref("battery_optimization_popup_show_date", 0L)
    }

    object BuzzBenefit {
        var popUnitID: String by Pref("buzz_benefit_pop_unit_id", "")
    }

    object CashButtonAdvertise {
        var cpcAdsRewardAllow: Boolean by Pref("cpc_ads_reward_allow", false)
        var cpcAdsRewardAmount: Int by Pref("cpc_ads_reward_amount", 0)
        var cpcAdsRewardFrequency: Long by Pref("cpc_ads_reward_frequency", 0L)
    }

    object DashBoard {
        var offerWalls: String by Pref("dashboard_offer_walls", "")
        /**
         * Writing the empty default makes the key read the same as one never stored.
         */
        fun resetOfferwalls() {
            offerWalls = ""
        }
    }

    object Invite {
        var customMessage: String by Pref("invite_custom_message", "")
    }

    /** The "new" marks of the balance and the menus. */
    object IsNew {
        var cashBalance: Boolean by Pref("is_new_cash_balance", false)
        var inventory: Boolean by Pref("is_new_inventory", false)
        var more: Boolean by Pref("is_new_more", false)
        var newsPick: Boolean by Pref("is_new_news_pick", false)
        var offerwall: Boolean by Pref("is_new_offerwall", false)
        var pick: Boolean by Pref("is_new_pick", false)
    }

    object NotificationBar {
        var useCash: Boolean by Pref("notification_bar_use_cash", false)
        var useCashNotify: Boolean by Pref("notification_bar_use_cash_notify", false)
    }

    object OfferWall {
        var outList: String by Pref("offer_wall_out_list", "")
    }

    /** Crash logs waiting to be sent (ExceptionTraceHandler). */
    object Platform {
        var crashLog: String by Pref("platform_crash_log", "")
        var innerCrashLog: String by Pref("platform_inner_crash_log", "")
    }

    object PopPopBox {
        var isAvailable: Boolean by Pref("pop_pop_box_available", false)
    }

    object RvTicket {
        var receivableCount: Int by Pref("rv_ticket_receivable_count", 0)
    }

    object Ticket {
        var receivableCount: Int by Pref("ticket_receivable_count", 0)
        var use: Int by Pref("ticket_use", 0)
    }

    /**
     * Keeps one absolute end time in until: OFF for a snooze with no end, 0 for none, otherwise
     * the wall-clock millisecond at which the snooze ends.
     */
    object Snooze {
        /** A period that hides the cash button until it is turned on again. */
        const val OFF = -1L

        private var until: Long by Pref("snooze_until", 0L)

        /**
         * Hides the cash button for the period (ms) from now; OFF hides it for good, 0 or less
         * shows it again.
         */
        fun setPeriod(period: Long) {
            // For example, period 60000 with the clock at 1,000,000 stores 1,060,000, and
            // isSnoozed stays true until the clock passes that.
            until = when {
                // OFF is tested first because it is negative; it would otherwise fall into the
                // period <= 0 branch and clear the snooze.
                period == OFF -> OFF
                period <= 0 -> 0L
                else -> System.currentTimeMillis() + period
            }
        }

        /**
         * An until of 0 reads false, since the clock is past 0. OFF reads true until setPeriod
         * changes it. Changing the wall clock moves the end of a timed snooze.
         */
        val isSnoozed: Boolean
            get() = until == OFF || until > System.currentTimeMillis()
    }
}
