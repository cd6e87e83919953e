/*
 * Strategy for posting a reward push. The icon bitmap may be null.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import android.content.Context
import android.graphics.Bitmap
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry

/** Posts the reward push of a schedule entry. */
interface NotificationUpdater {
    fun update(context: Context, pushRemoteConfigEntry: PushRemoteConfigEntry, iconBitmap: Bitmap?, pushConfig: PushConfig)
}
