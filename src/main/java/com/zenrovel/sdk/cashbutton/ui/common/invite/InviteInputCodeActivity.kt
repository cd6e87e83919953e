/*
 * Takes a friend's invite code from a text field and posts it. The confirm button trims the text
 * and rejects an empty code locally; any other code goes to ApiInvite while the loading dialog is
 * up. Both callbacks dismiss the dialog first. Success refreshes the cash balance, toasts and
 * closes the screen. Failure writes the server's reason to the same caution line that the
 * empty-code check uses, so that line always holds the latest reason.
 */
package com.zenrovel.sdk.cashbutton.ui.common.invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.toMessage
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInvite
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyInviteInputCodeActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

/**
 * Enter a friend's invite code (POST /invite/user): an empty code is not sent, a refused one shows
 * the server's reason under the field, an accepted one pays the reward and closes the screen.
 */
internal class InviteInputCodeActivity : AppBaseActivity<AvtcbLyInviteInputCodeActivityBinding>() {

    companion object {
        const val CODE = "00000"
        const val NAME = "InviteInputCodeActivity"

        fun start(activity: Activity) {
            Intent(activity, InviteInputCodeActivity::class.java).run {
                // CLEAR_TOP closes any activities above a running instance of this screen, and
                // that instance is relaunched instead of a second copy being stacked.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.start(this, ActivityTransitionType.NONE.value)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.avtCpIicaHeader.actionClose { finish() }
        // The caution line stays hidden until there is a reason to show, and showCaution is the
        // only place that makes it visible.
        binding.avtCpIicaTvInviteInputCodeCaution.toVisible(false)
        binding.avtCpIicaInputCodeConfirm.setOnClickWithDebounce {
            // Trimming comes first, so a code of only spaces counts as empty and is never sent;
            // for example "  AB12 " is sent as "AB12".
            val inviteCode = binding.avtCpIicaEtInviteCode.text.toString().trim()
            if (inviteCode.isEmpty()) {
                showCaution(getString(R.string.zenrovel_string_invite_input_code_empty))
            } else {
                requestInviteCode(inviteCode)
            }
        }
    }

    private fun showCaution(message: String) {
        binding.avtCpIicaTvInviteInputCodeCaution.text = message
        binding.avtCpIicaTvInviteInputCodeCaution.toVisible(true)
    }

    private fun requestInviteCode(inviteCode: String) {
        // The dialog is shown before the call and dismissed first in both callbacks, so it never
        // outlives the request.
        loadingDialog.show()
        ApiInvite.postInviteUser(inviteCode, object : IEnvelopeCallback<ResVoid> {
            override fun onSuccess(success: ResVoid) {
                loadingDialog.dismiss()
                // The stored balance is refreshed so that screens showing cash pick up the reward.
                AppDataStore.Cash.synchronization(null)
                showToast(R.string.zenrovel_string_invite_input_code_complete)
                finish()
            }

            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                // The server's refusal replaces any earlier caution text, and the field keeps the
                // typed code for another try.
                showCaution(failure.toMessage)
            }
        })
    }
}
