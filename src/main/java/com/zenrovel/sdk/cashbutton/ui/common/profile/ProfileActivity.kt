/*
 * Shows the stored account values and opens the invite screen. The values come from
 * PrefRepository, not from the network. bindProfile rebinds them on every resume and on each
 * profile update from the base activity, so changes made on other screens appear when the user
 * returns.
 */
package com.zenrovel.sdk.cashbutton.ui.common.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyProfileActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.common.invite.InviteFriendMainActivity

/**
 * The signed-in user's profile: nickname, cash and invite code, and the way to invite friends
 * (InviteFriendMainActivity, with its small header when opened from here).
 */
internal class ProfileActivity : AppBaseActivity<AvtcbLyProfileActivityBinding>() {

    companion object {
        const val CODE = "00000"
        const val NAME = "ProfileActivity"

        fun start(activity: Activity) {
            Intent(activity, ProfileActivity::class.java).run {
                // CLEAR_TOP closes any activities above a running instance, which is then
                // relaunched.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.start(this, ActivityTransitionType.NONE.value)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.avtCpPaHeader.actionBack { finish() }
        binding.avtCpPaButtonInvite.setOnClickListener { InviteFriendMainActivity.start(this) }
    }

    override fun onResume() {
        super.onResume()
        bindProfile()
    }

    override fun updateProfile() {
        bindProfile()
    }

    private fun bindProfile() {
        binding.avtCpPaTvNickname.text = PrefRepository.Account.nickname
        binding.avtCpPaTvCash.text = PrefRepository.Account.cash.toLocale
        // An empty invite code is shown as a dash.
        binding.avtCpPaTvInviteCode.text = PrefRepository.Account.inviteCode.ifEmpty { "-" }
    }
}
