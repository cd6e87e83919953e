/*
 * Provides lenient readers for the server's JSON. Each one first checks has and isNull, so that a
 * missing key or a JSON null yields the default, and the array helpers let callers loop without
 * null checks.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject

/**
 * Readers of the server's JSON: a missing or null key gives the default instead of throwing.
 */
internal fun JSONObject.toStringValue(key: String, default: String = ""): String =
    if (has(key) && !isNull(key)) optString(key, default) else default

/**
 * A value that optInt cannot read as a number also gives the default.
 */
internal fun JSONObject.toIntValue(key: String, default: Int = 0): Int =
    if (has(key) && !isNull(key)) optInt(key, default) else default

/**
 * A value that optLong cannot read as a number also gives the default.
 */
internal fun JSONObject.toLongValue(key: String, default: Long = 0L): Long =
    if (has(key) && !isNull(key)) optLong(key, default) else default

/**
 * A value that optBoolean cannot read also gives the default.
 */
internal fun JSONObject.toBooleanValue(key: String, default: Boolean = false): Boolean =
    if (has(key) && !isNull(key)) optBoolean(key, default) else default

/**
 * Unlike the other readers this has no default: it returns null when the key is missing or is not
 * an object.
 */
internal fun JSONObject.toJSONObjectValue(key: String): JSONObject? = optJSONObject(key)

/**
 * A missing key or non-array value gives a new empty array, so callers can chain until directly.
 */
internal fun JSONObject.toJSONArrayValue(key: String): JSONArray = optJSONArray(key) ?: JSONArray()

/** An ISO-8601 date-time; null when the key is missing or the text is not one. */
internal fun JSONObject.toDateTimeValue(key: String): DateTime? =
    toStringValue(key).takeIf { it.isNotEmpty() }?.let { runCatching { DateTime(it) }.getOrNull() }

/** Calls the block with each object of the array, in order. */
internal fun JSONArray.until(block: (JSONObject) -> Unit) {
    // Indices run from 0 to length() - 1; an empty array calls nothing.
    for (index in 0 until length()) {
        // Entries that are not objects, or are null, are skipped silently, so the block sees only
        // objects.
        optJSONObject(index)?.let(block)
    }
}
