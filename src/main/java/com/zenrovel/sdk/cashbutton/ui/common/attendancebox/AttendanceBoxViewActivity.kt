/*
 * Claims today's attendance box without a layout of its own. It posts the use request, then marks
 * the box unavailable, announces that through Flower, starts a cash resync, toasts the reward and
 * finishes. In review mode, and on any failure, it only finishes, with no message.
 */
package com.zenrovel.sdk.cashbutton.ui.common.attendancebox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox.ResAttendanceBoxUse
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAttendanceBox

/**
 * Opens today's attendance box (/attendanceBox/use): the box is used up, the balance read anew,
 * and the screen closes with the reward; in review mode it only closes.
 */
internal class AttendanceBoxViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Review mode returns before any request, so nothing is claimed and no stored state
        // changes.
        if (intent.getBooleanExtra(EXTRA_REVIEW_MODE, false)) return finish()
        ApiAttendanceBox.postAttendanceBoxUse(object : IEnvelopeCallback<ResAttendanceBoxUse> {
            override fun onSuccess(success: ResAttendanceBoxUse) {
                // The flag is cleared before the Flower update, so listeners that react to it read
                // the new state.
                AppDataStore.AttendanceBox.isAvailable = false
                Flower.attendanceBoxAvailableUpdate()
                AppDataStore.Cash.synchronization()
                // An empty reward text falls back to the generic "opened" string.
                Toast.makeText(this@AttendanceBoxViewActivity, success.rewardText.ifEmpty { getString(R.string.zenrovel_string_attendance_box_opened) }, Toast.LENGTH_SHORT).show()
                finish()
            }

            // A failed claim closes the screen silently and leaves isAvailable as it was.
            override fun onFailure(failure: EnvelopeFailure) = finish()
        })
    }

    companion object {
        private const val EXTRA_REVIEW_MODE = "extra:attendance-box-review-mode"

        fun start(activity: Activity, isReviewMode: Boolean) {
            activity.start(Intent(activity, AttendanceBoxViewActivity::class.java).putExtra(EXTRA_REVIEW_MODE, isReviewMode))
        }
    }
}
