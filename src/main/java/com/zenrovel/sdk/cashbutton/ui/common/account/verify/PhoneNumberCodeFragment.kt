/*
 * Second step of phone verification: shows the number held by the host activity and sends the
 * typed code with the activity's verification id. On success it toasts and closes the activity; on
 * failure it shows the server's message in the caution line. It reads phoneNumber and
 * verificationID from VerifyPhoneNumberActivity, so the input step must have stored them before
 * this fragment binds.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.verify

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerify
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.toMessage
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountVerifyPhoneNumberCodeFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseFragment

/**
 * Step 2 of the phone verification: the code sent to the number (PUT /phone/verification); a
 * right code closes the verification, a wrong one is shown under the field.
 */
class PhoneNumberCodeFragment : AppBaseFragment<AvtcbLyAccountVerifyPhoneNumberCodeFragmentBinding>() {

    companion object {
        fun createInstance() = PhoneNumberCodeFragment()
    }

    override fun onCompleteViewBinding() {
        // Outside VerifyPhoneNumberActivity the method returns early, so neither button gets a
        // listener and the number is not shown.
        val verifyActivity = activity as? VerifyPhoneNumberActivity ?: return
        binding.avtCpPncfTvPhoneNumber.text = verifyActivity.phoneNumber
        // The caution line starts hidden and appears only after a failed check.
        binding.avtCpPncfTvCaution.toVisible(false)
        binding.avtCpPncfButtonBack.setOnClickListener { verifyActivity.movePhoneNumber(isForward = false) }
        binding.avtCpPncfButtonConfirm.setOnClickListener {
            // Surrounding whitespace is dropped, and the result is sent as it is, even when empty.
            val code = binding.avtCpPncfEtCode.text.toString().trim()
            ApiVerification.putVerification(verifyActivity.verificationID, code, object : IEnvelopeCallback<ResVerify> {
                override fun onSuccess(success: ResVerify) {
                    // The success path does nothing unless isAvailable() holds when the answer
                    // arrives, since the reply can come long after the tap.
                    if (!isAvailable()) return
                    verifyActivity.showToast(R.string.zenrovel_string_verify_phone_complete)
                    verifyActivity.closeActivity()
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    if (!isAvailable()) return
                    // The server's failure message replaces any earlier caution text, so only the
                    // latest error is shown.
                    binding.avtCpPncfTvCaution.text = failure.toMessage
                    binding.avtCpPncfTvCaution.toVisible(true)
                }
            })
        }
    }
}
