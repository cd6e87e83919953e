/*
 * Sets no layout of its own: it makes one request and closes. The review flag from start is
 * checked first, so in review mode no request is sent. On success the stored availability is
 * cleared before listeners are told, then the balance is refreshed and a toast shown. On failure
 * the screen closes silently.
 */
package com.zenrovel.sdk.cashbutton.ui.common.poppopbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox.ResPopPopBoxUse
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiPopPopBox

/**
 * Opens the waiting pop-pop box (/poppopbox/use): the box is used up, the balance read anew, and
 * the screen closes with the result; in review mode it only closes.
 */
internal class PopPopBoxViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag defaults to false, so an intent without it sends the request.
        if (intent.getBooleanExtra(EXTRA_REVIEW_MODE, false)) return finish()
        ApiPopPopBox.postPopPopBoxUse(object : IEnvelopeCallback<ResPopPopBoxUse> {
            override fun onSuccess(success: ResPopPopBoxUse) {
                PrefRepository.PopPopBox.isAvailable = false
                // This runs after the stored flag is false, so anyone reading the flag on this
                // update sees the box as used.
                Flower.poppopBoxAvailableUpdate()
                AppDataStore.Cash.synchronization()
                Toast.makeText(this@PopPopBoxViewActivity, R.string.zenrovel_string_poppop_box_opened, Toast.LENGTH_SHORT).show()
                finish()
            }

            // The stored flag stays true on failure, so the box is still offered.
            override fun onFailure(failure: EnvelopeFailure) = finish()
        })
    }

    companion object {
        private const val EXTRA_REVIEW_MODE = "extra:poppop-box-review-mode"

        fun start(activity: Activity, isPopPopBoxReviewMode: Boolean) {
            activity.start(Intent(activity, PopPopBoxViewActivity::class.java).putExtra(EXTRA_REVIEW_MODE, isPopPopBoxReviewMode))
        }
    }
}
