package com.zenrovel.sdk.cashbutton.core.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.zenrovel.sdk.cashbutton.ZenrovelSDK

/**
 * The SDK's stored settings (here: the snooze of the cash button).
 */
object PrefRepository {

    private const val NAME = "zenrovel_cashbutton"

    /** Null until the SDK has a context: nothing is stored yet. */
    private val preferences: SharedPreferences?
        get() = ZenrovelSDK.appContext?.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    object Snooze {
        /** A period that hides the cash button until it is turned on again. */
        const val OFF = -1L

        private const val KEY_UNTIL = "snooze_until"

        /**
         * Hides the cash button for the period (ms) from now; OFF hides it for good, 0 or less
         * shows it again.
         */
        fun setPeriod(period: Long) {
            val until = when {
                period == OFF -> OFF
                period <= 0 -> 0L
                else -> System.currentTimeMillis() + period
            }
            preferences?.edit()?.putLong(KEY_UNTIL, until)?.apply()
        }

        val isSnoozed: Boolean
            get() {
                val until = preferences?.getLong(KEY_UNTIL, 0L) ?: 0L
                return until == OFF || until > System.currentTimeMillis()
            }
    }
}
