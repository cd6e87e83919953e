package com.zenvitec.buzzad.benefit.presentation.notification

import com.zenvitec.buzzad.benefit.core.models.Notification

/** How a reward is announced: the notification's id, its small icon and its channel's importance. */
class RewardNotificationConfig(
    val notificationId: Int,
    val iconResourceId: Int,
    val importance: Notification.Importance = Notification.Importance.DEFAULT,
)
