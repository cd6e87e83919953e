/*
 * Opens the inquiry web page for an ad unit. It reads the app id and user profile from the shared
 * BuzzAdBenefitBase instance, asks InquiryUrlBuilder for the page URL, and hands that URL to
 * whatever app handles ACTION_VIEW.
 */
package com.zenvitec.buzzad.benefit.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.InquiryUrlBuilder

public class InquiryManager {
    companion object {
        @JvmStatic
        public fun showInquiryPage(context: Context, unitId: String) {
            val appId = BuzzAdBenefitBase.instance.core.appId
            val userProfile = BuzzAdBenefitBase.instance.core.userProfile

            val destinationUrl =
                InquiryUrlBuilder.buildPageUrl(context, unitId, appId, userProfile)

            // A null URL is only logged, so the caller gets no error and no page opens.
            if (destinationUrl != null) {
                Intent(Intent.ACTION_VIEW, Uri.parse(destinationUrl)).apply {
                    // NEW_TASK lets the page start from a non-Activity context, such as the
                    // application context.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(this)
                }
            } else {
                Log.e(logTag, "User Profile must be set before using Inquiry Page")
            }
        }

        private val logTag = "InquiryManager"
    }
}
