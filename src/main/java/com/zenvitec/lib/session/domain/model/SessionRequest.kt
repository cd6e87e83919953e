/*
 * Adds a validity check to SessionRequest that needs all six listed fields to be non-null and
 * non-empty.
 */
package com.zenvitec.lib.session.domain.model

import android.text.TextUtils

fun SessionRequest.isValid(): Boolean {
    return !TextUtils.isEmpty(adId)
        && !TextUtils.isEmpty(appId)
        && !TextUtils.isEmpty(deviceName)
        && !TextUtils.isEmpty(locale)
        && !TextUtils.isEmpty(resolution)
        && !TextUtils.isEmpty(userId)
}
