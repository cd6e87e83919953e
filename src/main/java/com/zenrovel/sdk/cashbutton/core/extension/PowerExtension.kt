/*
 * Two checks: whether battery optimization exempts the app, and whether a string is a real
 * yyyyMMdd date.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.content.Context
import android.os.PowerManager

/** True when the system leaves the app out of battery optimization. */
internal fun Context.isIgnoringBatteyOptimizations(): Boolean =
    (getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isIgnoringBatteryOptimizations(packageName) ?: false

/** True for a real date written yyyyMMdd. */
internal val String.getVerifyBirthDay: Boolean
    get() = runCatching {
        // Non-lenient parsing throws on a month 13 or a day 32 instead of rolling over, and
        // runCatching maps the throw to false.
        java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).apply { isLenient = false }.parse(this) != null
    }.getOrDefault(false)
