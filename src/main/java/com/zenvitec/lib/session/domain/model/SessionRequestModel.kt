package com.zenvitec.lib.session.domain.model

/** What a session is asked with: the device's ad id, the app, the device and the user. */
data class SessionRequest(
    val adId: String?,
    val appId: String?,
    val deviceName: String?,
    val locale: String?,
    val resolution: String?,
    val userId: String?,
)
