/*
 * Displays a single terms document in a WebView, picked by the id in the "parcel:terms" extra that
 * start() attaches. onCreate looks the id up in TermsEntity.createTermsList. On a match it binds
 * the header's back action and calls requestTerms; otherwise it shows an error snackbar whose
 * callback finishes the screen. requestTerms loads the linkUrl while the loading dialog is showing
 * and attaches callbackScroll, which maps the scroll position onto the progress bar.
 */
package com.zenrovel.sdk.cashbutton.ui.common.terms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.core.entity.terms.TermsEntity
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.widget.ScrollWebView
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyTermsViewActivityBinding

internal class TermsViewActivity : AppBaseActivity<AvtcbLyTermsViewActivityBinding>() {
    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a parcel, the id defaults to an empty string and is compared like any other; a
        // null result sends control to the error branch.
        val externalTermsId: String = extraParcel<TermsParcel>("parcel:terms")?.id ?: ""
        val terms = TermsEntity.createTermsList(this).firstOrNull { it.id == externalTermsId }
        if (terms != null) {
            binding.avtCpTvaHeader.actionBack {
                this@TermsViewActivity.finish()
            }
            requestTerms(terms.linkUrl)
        } else {
            showSnackBar(R.string.zenrovel_string_message_error_common) {
                finish()
            }
        }
    }

    private fun requestTerms(linkUrl: String) {
        loadingDialog.show()
        binding.avtCpTvaWvView.loadUrl(linkUrl)
        binding.avtCpTvaWvView.setScrollCallback(callbackScroll)
        // the loading dialog is closed after a fixed delay rather than on page load
        binding.avtCpTvaWvView.postDelayed({ this@TermsViewActivity.loadingDialog.dismiss() }, 2000L)
    }

    /**
     * Created with the activity instance, so it is already set by the time onCreate reaches
     * requestTerms.
     */
    private val callbackScroll: ScrollWebView.IScrollComputeCallback = object : ScrollWebView.IScrollComputeCallback {
        override fun onScrollCompute(
            webView: WebView?,
            offSetY: Int,
            scrollRange: Int,
            scrollExtent: Int
        ) {
            webView?.let {
                // Max is the distance the page can scroll: range 5000 and extent 1200 give 3800,
                // so offSetY 1900 shows half. The update is skipped when webView is null.
                binding.avtCpTvaProgressLoader.max = scrollRange - scrollExtent
                binding.avtCpTvaProgressLoader.progress = offSetY
            }
        }
    }

    companion object {
        internal const val CODE = "00100"
        internal const val NAME = "TermsViewActivity"

        fun start(activity: Activity, parcel: TermsParcel) {
            val intent = Intent(activity, TermsViewActivity::class.java)
            intent.putExtra("parcel:terms", parcel)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }
}
