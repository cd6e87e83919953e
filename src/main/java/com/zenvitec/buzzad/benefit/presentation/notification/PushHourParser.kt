/*
 * Turns an hour string into a sorted set of hours. It also wraps the hours, title and text from
 * resources into a one-entry default schedule.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import android.content.Context
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfig
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry
import com.zenvitec.buzzad.benefit.notification.R

/**
 * Reads push hours written as "9-12,18" (ranges and single hours of 0-23) and builds the default
 * push schedule of the SDK's resources.
 */
class PushHourParser(private val context: Context) {
    fun parse(hours: String): Set<Int> {
        val result = sortedSetOf<Int>()
        // Blank parts are skipped, and each part's first and last numbers bound its range. So
        // "9-12,18" gives {9,10,11,12,18}, "22-25" gives {22,23}, and "12-9" gives nothing.
        // Non-numbers throw NumberFormatException.
        hours.split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { part ->
            val bounds = part.split('-').map { it.trim().toInt() }
            (bounds.first()..bounds.last()).filter { it in 0..23 }.forEach { result.add(it) }
        }
        return result
    }

    fun defaultConfig(): PushRemoteConfig {
        return PushRemoteConfig(
            listOf(
                PushRemoteConfigEntry(
                    parse(context.getString(R.string.bzv_push_hours)),
                    context.getString(R.string.bzv_push_notification_title),
                    context.getString(R.string.bzv_push_notification_text),
                    null
                )
            )
        )
    }
}
