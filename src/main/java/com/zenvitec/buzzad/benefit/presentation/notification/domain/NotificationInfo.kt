/*
 * Starts with the user profile, which may be null; the worker fills in the entry and icon later,
 * and both stay null until set.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.domain

import android.graphics.Bitmap
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry
import com.zenvitec.buzzad.benefit.core.models.UserProfile

/** What one run of the push worker gathers before it posts: the user, the entry and its icon. */
class NotificationInfo(val userProfile: UserProfile?) {
    var pushRemoteConfigEntry: PushRemoteConfigEntry? = null
    var iconBitmap: Bitmap? = null
}
