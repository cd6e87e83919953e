/*
 * Builds the inquiry URL from the INQUIRY server's base URL by appending the app, unit, user, ifa
 * and package query parameters in a fixed order.
 */
package com.zenvitec.buzzad.benefit.presentation

import android.content.Context
import android.net.Uri
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings

/**
 * The inquiry page's url (the INQUIRY host) for a unit and a signed-in user; none without a user.
 */
object InquiryUrlBuilder {
    @JvmStatic
    fun buildPageUrl(context: Context, unitId: String, appId: String, userProfile: UserProfile?): String? {
        // A null profile or a null user id returns null before any URL is built.
        val userId = userProfile?.userId ?: return null
        return Uri.parse(ServerUrlSettings.get(ServerDomain.INQUIRY).url).buildUpon()
            .appendQueryParameter("app_id", appId)
            .appendQueryParameter("unit_id", unitId)
            .appendQueryParameter("publisher_user_id", userId)
            .appendQueryParameter("ifa", userProfile.adId ?: "")
            .appendQueryParameter("package_name", context.packageName)
            .build().toString()
    }
}
