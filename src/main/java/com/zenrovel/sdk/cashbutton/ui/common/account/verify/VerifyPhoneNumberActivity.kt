/*
 * Runs a two-step phone verification flow inside one activity by swapping a phone number input
 * fragment and a code entry fragment into a single container. It keeps the phone number and
 * verification ID behind public setters, and saves them with the current step index in the
 * saved-instance bundle so they survive recreation. A fresh start shows the input step without
 * animation. Later moves pass a direction that chooses the slide animations.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountVerifyPhoneNumberActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

class VerifyPhoneNumberActivity : AppBaseActivity<AvtcbLyAccountVerifyPhoneNumberActivityBinding>() {
    /**
     * Step index, 0 for phone input and 1 for code entry; onBackPressed reads it to decide whether
     * back may leave the activity.
     */
    private var currentIndex = 0
    var phoneNumber = ""
        private set
    var verificationID = ""
        private set

    fun updatePhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun updateVerificationID(verificationID: String) {
        this.verificationID = verificationID
    }

    fun closeActivity() {
        finish()
    }

    companion object {
        const val CODE = "00100"
        const val NAME = "VerifyPhoneNumberActivity"

        private const val STATE_CURRENT_INDEX = "state_current_index"
        private const val STATE_PHONE_NUMBER = "state_phone_number"
        private const val STATE_VERIFICATION_ID = "state_verification_id"

        /**
         * CLEAR_TOP brings an existing instance in the task to the front and clears the activities
         * above it; close is passed unchanged to the start extension.
         */
        fun start(activity: Activity, close: Boolean = false) {
            Intent(activity, VerifyPhoneNumberActivity::class.java).also { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.start(intent, ActivityTransitionType.NONE.value, close)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fields are restored and the method returns without a transaction,
        // because the fragment manager restores the fragment that was shown; replacing it again
        // would jump back to step 0.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(STATE_CURRENT_INDEX, 0)
            phoneNumber = savedInstanceState.getString(STATE_PHONE_NUMBER, "")
            verificationID = savedInstanceState.getString(STATE_VERIFICATION_ID, "")
            return
        }
        // A null direction skips setCustomAnimations, so the first step appears without sliding.
        movePhoneNumber(isForward = null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_INDEX, currentIndex)
        outState.putString(STATE_PHONE_NUMBER, phoneNumber)
        outState.putString(STATE_VERIFICATION_ID, verificationID)
    }

    // Back is only allowed from the first step (phone number input).
    override fun onBackPressed() {
        if (currentIndex == 0) {
            super.onBackPressed()
        }
    }

    /**
     * replace removes whatever fragment is in the container. commitAllowingStateLoss lets the
     * commit run even after state was saved, but such a change may be lost if the activity is
     * recreated.
     */
    private fun transactionFragment(targetFragment: Fragment, isForward: Boolean? = null) {
        supportFragmentManager.beginTransaction().also { transaction ->
            isForward?.also { forward ->
                if (forward) {
                    transaction.setCustomAnimations(
                        R.anim.avtcb_tst_slide_from_right,
                        R.anim.avtcb_tst_slide_to_left,
                    )
                } else {
                    transaction.setCustomAnimations(
                        R.anim.avtcb_tst_slide_from_left,
                        R.anim.avtcb_tst_slide_to_right,
                    )
                }
            }
            transaction.replace(R.id.avt_cp_avpna_ly_content_view, targetFragment)
            transaction.commitAllowingStateLoss()
        }
    }

    fun movePhoneNumber(isForward: Boolean? = null) {
        // Resetting the index to 0 lets back leave the activity again after returning from the
        // code step.
        this.currentIndex = 0
        transactionFragment(PhoneNumberInputFragment.createInstance(), isForward = isForward)
    }

    fun movePhoneNumberCode(isForward: Boolean) {
        // Index 1 makes onBackPressed ignore back while the code step is shown.
        this.currentIndex = 1
        transactionFragment(PhoneNumberCodeFragment.createInstance(), isForward = isForward)
    }
}
