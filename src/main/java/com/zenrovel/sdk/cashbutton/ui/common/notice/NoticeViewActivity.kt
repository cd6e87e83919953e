/*
 * Shows a single notice fetched by its id. The parcel passed to start supplies the id; without it
 * the screen closes before any request. The loading dialog covers the request and is dismissed
 * first in both callbacks. On failure the error is toasted and the screen closes, so an empty
 * notice is never left open.
 */
package com.zenrovel.sdk.cashbutton.ui.common.notice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNotice
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyNoticeViewActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

/**
 * One notice: its subject, date and content, read from the server by the parcel's notice id.
 */
internal class NoticeViewActivity : AppBaseActivity<AvtcbLyNoticeViewActivityBinding>() {

    companion object {
        const val CODE = "00100"
        const val NAME = "NoticeViewActivity"

        fun start(activity: Activity, noticeParcel: NoticeParcel) {
            Intent(activity, NoticeViewActivity::class.java).run {
                // CLEAR_TOP closes any activities above a running instance, which is then
                // relaunched with the new parcel.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(NoticeParcel.NAME, noticeParcel)
                activity.start(this, ActivityTransitionType.NONE.value)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.avtCpNvaHeader.actionBack { finish() }
        // return finish() leaves onCreate at once when the extra is missing, so no request is ever
        // made without an id.
        val parcel = extraParcel<NoticeParcel>(NoticeParcel.NAME) ?: return finish()
        loadingDialog.show()
        ApiSupport.getNotice(parcel.noticeID, object : IEnvelopeCallback<ResNotice> {
            override fun onSuccess(success: ResNotice) {
                loadingDialog.dismiss()
                binding.avtCpNvaTvTitle.text = success.subject
                // A null date leaves the line empty. Otherwise the date is written as year, month
                // and day separated by dots.
                binding.avtCpNvaTvDatetime.text = success.noticeDateTime?.toString("yyyy.MM.dd")
                // The content is rendered from HTML markup rather than shown as raw text.
                binding.avtCpNvaTvContent.text = success.content.toHtml
            }

            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showToast(this@NoticeViewActivity)
                finish()
            }
        })
    }
}
