/*
 * Decides whether to post or clear the reward push from the current local hour, the schedule and
 * the stored time of the last post.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfig
import java.util.Calendar

/**
 * The reward push's state in the SDK's data store: the schedule (the stored one, else the default
 * of the resources) and when the last notification was posted. One notification an hour at most.
 */
class PushRepository(private val dataStore: DataStore, private val pushHourParser: PushHourParser) {
    val pushRemoteConfig: PushRemoteConfig?
        get() = dataStore.get(KEY_PUSH_REMOTE_CONFIG, PushRemoteConfig::class.java)
            ?: pushHourParser.defaultConfig()

    private val lastNotifiedAt: Long
        get() = dataStore.get(KEY_LAST_NOTIFIED_AT, Long::class.javaObjectType) ?: 0L

    private fun isPushHour(): Boolean {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // A push hour is one for which the schedule returns an entry. Calendar uses the device's
        // default time zone.
        return pushRemoteConfig?.getPushRemoteConfigEntity(hour) != null
    }

    fun needToNotify(): Boolean {
        // Compares whole hours since the epoch, and a never-set time of 0 always differs. In a
        // whole-hour time zone, a post at 10:59 still allows one at 11:00, because the two fall in
        // different hours.
        return isPushHour() && lastNotifiedAt / HOUR_MILLIS != System.currentTimeMillis() / HOUR_MILLIS
    }

    fun needToClearNotification(): Boolean {
        // Outside push hours, any earlier post calls for clearing. Nothing here resets the stored
        // time.
        return !isPushHour() && lastNotifiedAt > 0
    }

    fun setLastNotifiedAt() {
        dataStore.set(KEY_LAST_NOTIFIED_AT, System.currentTimeMillis())
    }

    companion object {
        private const val KEY_PUSH_REMOTE_CONFIG = "push_remote_config"
        private const val KEY_LAST_NOTIFIED_AT = "push_last_notified_at"
        private const val HOUR_MILLIS = 60 * 60 * 1000L
    }
}
