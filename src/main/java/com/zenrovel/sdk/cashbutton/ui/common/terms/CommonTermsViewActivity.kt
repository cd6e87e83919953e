/*
 * Shows one terms document in a WebView, chosen by the id in the "parcel:terms" extra that start()
 * attaches. onCreate matches that id against TermsEntity.createTermsList and then either wires the
 * close button and calls requestTerms, or shows an error snackbar that finishes the screen.
 * requestTerms loads the entry's linkUrl and registers callbackScroll, which moves the progress
 * bar as the WebView scrolls.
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
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyCommonTermsViewActivityBinding

internal class CommonTermsViewActivity : AppBaseActivity<AvtcbLyCommonTermsViewActivityBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing parcel falls back to an empty id, which goes through the same lookup below;
        // when nothing matches, terms is null and the else branch runs.
        val externalTermsId: String = extraParcel<TermsParcel>("parcel:terms")?.id ?: ""
        val terms = TermsEntity.createTermsList(this).firstOrNull { it.id == externalTermsId }
        if (terms != null) {
            binding.avtCpCtvaIvClose.setOnClickListener {
                this@CommonTermsViewActivity.finish()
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
        binding.avtCpCtvaWvTermsView.loadUrl(linkUrl)
        binding.avtCpCtvaWvTermsView.setScrollCallback(callbackScroll)
        // the loading dialog is closed after a fixed delay rather than on page load
        binding.avtCpCtvaWvTermsView.postDelayed({ this@CommonTermsViewActivity.loadingDialog.dismiss() }, 2000L)
    }

    /**
     * Initialized with the activity instance, before onCreate, so it already exists when
     * requestTerms registers it.
     */
    private val callbackScroll: ScrollWebView.IScrollComputeCallback = object : ScrollWebView.IScrollComputeCallback {
        override fun onScrollCompute(
            webView: WebView?,
            offSetY: Int,
            scrollRange: Int,
            scrollExtent: Int
        ) {
            webView?.let {
                // The bar spans only the scrollable distance, so progress can equal the offset:
                // with scrollRange 3000 and scrollExtent 1000, max is 2000 and offSetY 500 fills a
                // quarter.
                binding.avtCpCtvaProgressLoader.max = scrollRange - scrollExtent
                binding.avtCpCtvaProgressLoader.progress = offSetY
            }
        }
    }

    companion object {
        internal const val CODE = "00000"
        internal const val NAME = "CommonTermsViewActivity"

        fun start(
            activity: Activity,
            parcel: TermsParcel
        ) {
            val intent = Intent(activity, CommonTermsViewActivity::class.java)
            intent.putExtra("parcel:terms", parcel)
            // CLEAR_TOP removes any activities above an existing instance of this screen in the
            // task before the intent is delivered.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }
}
