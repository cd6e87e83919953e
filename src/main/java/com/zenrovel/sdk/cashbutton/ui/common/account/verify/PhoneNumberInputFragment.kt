/*
 * First step of phone verification: sends the typed number for a sign-up code. On success it
 * stores the number and the returned verification id in VerifyPhoneNumberActivity, then moves the
 * activity forward to the code step. A failure shows the server's message under the field. The
 * code step reads exactly these stored values.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.verify

import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.toMessage
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseFragment

/**
 * Step 1 of the phone verification: the number, sent for a code (POST /phone/verification); the
 * answer's verification id moves the activity on to the code step.
 */
class PhoneNumberInputFragment : AppBaseFragment<AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding>() {

    companion object {
        fun createInstance() = PhoneNumberInputFragment()
    }

    override fun onCompleteViewBinding() {
        // The caution line starts hidden and is shown only by a failed request.
        binding.avtCpPnifTvCaution.toVisible(false)
        binding.avtCpPnifButtonRequest.setOnClickListener {
            // The host activity is looked up on each tap; outside VerifyPhoneNumberActivity the
            // tap does nothing.
            val verifyActivity = activity as? VerifyPhoneNumberActivity ?: return@setOnClickListener
            // Only digits are kept, so "12-34 56" becomes "123456"; the same cleaned string is
            // stored and later shown by the code step.
            val phoneNumber = binding.avtCpPnifEtPhoneNumber.text.toString().filter { it.isDigit() }
            ApiVerification.postVerification(VerificationPurposeType.SIGN_UP, phoneNumber, object : IEnvelopeCallback<ResVerificationCode> {
                override fun onSuccess(success: ResVerificationCode) {
                    if (!isAvailable()) return
                    // The number and id are stored before the move, so the code fragment finds
                    // them when it binds its views.
                    verifyActivity.updatePhoneNumber(phoneNumber)
                    verifyActivity.updateVerificationID(success.verificationID)
                    verifyActivity.movePhoneNumberCode(isForward = true)
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    // The reply is ignored unless isAvailable() holds when it arrives.
                    if (!isAvailable()) return
                    binding.avtCpPnifTvCaution.text = failure.toMessage
                    binding.avtCpPnifTvCaution.toVisible(true)
                }
            })
        }
    }
}
