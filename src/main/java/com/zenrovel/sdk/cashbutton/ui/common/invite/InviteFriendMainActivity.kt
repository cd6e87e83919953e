/*
 * Shows the invite-a-friend screen: the user's stored invite code, a server-supplied image and
 * message, and buttons to enter a code, share an invite or copy the code. Launching goes through
 * the companion start, which records whether the caller was the profile screen, and onCreate uses
 * that to pick a header. onCreate binds the code from PrefRepository and requests the invite data;
 * a successful response stores a message that getInviteMessage later folds into the shared text.
 * Copying the code registers a clipboard listener that confirms the copy once, and both finish and
 * onDestroy unregister it.
 */
package com.zenrovel.sdk.cashbutton.ui.common.invite

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.invite.ResInvite
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppName
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInvite
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyInviteFriendMainActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.common.profile.ProfileActivity
import com.bumptech.glide.Glide

internal class InviteFriendMainActivity : AppBaseActivity<AvtcbLyInviteFriendMainActivityBinding>(), View.OnClickListener {

    companion object {
        const val CODE = "00100"
        const val NAME = "InviteFriendMainActivity"

        /**
         * Shared across instances: it keeps the value from the most recent start call, so opening
         * the screen any other way reuses that value.
         */
        var isStartFromProfile = false
        /**
         * Filled from the last successful invite response and read by getInviteMessage; it stays
         * empty until a response arrives.
         */
        var inviteServerMessage: String = ""

        fun start(activity: Activity) {
            isStartFromProfile = (activity is ProfileActivity)
            val intent = Intent(activity, InviteFriendMainActivity::class.java)
            // With CLEAR_TOP, if this screen is already in the task, the activities above it are
            // cleared instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(
                intent = intent,
                transitionType = ActivityTransitionType.NONE.value,
                finish = false
            )
        }
    }

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    /**
     * Guards the snackbar so each copy click confirms at most once; the copy branch of onClick
     * resets it before setting the clip.
     */
    private var copyToClipBoardShowToast = false

    // Shows a snackbar once when the copied invite code appears on the clipboard
    private val primaryClipChangedListener by lazy {
        ClipboardManager.OnPrimaryClipChangedListener {
            val clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboardManager.primaryClip
            val description = clipboardManager.primaryClipDescription
            // Clips without a plain-text description are ignored, so the listener only compares
            // text against the invite code.
            if (description == null || !description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                return@OnPrimaryClipChangedListener
            }

            // Only the first clip item is read; a missing clip or item becomes an empty string
            // instead of null.
            val clipText = clipData?.getItemAt(0)?.coerceToText(this@InviteFriendMainActivity)?.toString().orEmpty()
            // For example, with a stored code of AB12, copying AB12 fires this, the flag flips
            // from false to true, and the snackbar shows; later clip changes with the same text
            // stay silent until the copy button is pressed again.
            if (clipText == PrefRepository.Account.inviteCode) {
                if (!copyToClipBoardShowToast) {
                    copyToClipBoardShowToast = true
                    this@InviteFriendMainActivity.showSnackBar("추천코드 ${clipText}가 복사 되었습니다.")
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        try {
            val clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.removePrimaryClipChangedListener(primaryClipChangedListener)
        } catch (_: Exception) {
        }
    }

    override fun onDestroy() {
        try {
            val clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.removePrimaryClipChangedListener(primaryClipChangedListener)
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the invite feature is switched off, the screen closes before any view setup or
        // network request.
        if (!AppConstants.Setting.App.invite.useInvite) {
            this.finish()
            return
        }
        binding.avtCpIfmaSmallHeader.toVisible(isStartFromProfile)
        binding.avtCpIfmaHeader.toVisible(!isStartFromProfile)
        // The copy button's visibility is decided only here, from whether a code exists at
        // creation; inviteViewBind later changes only its label.
        binding.avtCpIfmaButtonCopyInviteCode.toVisible(PrefRepository.Account.inviteCode.isNotEmpty())
        binding.avtCpIfmaHeader.actionClose {
            this@InviteFriendMainActivity.finish()
        }
        binding.avtCpIfmaSmallHeader.actionBack {
            this@InviteFriendMainActivity.finish()
        }
        binding.avtCpIfmaButtonInputCode.setOnClickListener(this@InviteFriendMainActivity)
        binding.avtCpIfmaButtonInviteFriend.setOnClickListener(this@InviteFriendMainActivity)
        binding.avtCpIfmaButtonCopyInviteCode.setOnClickListener(this@InviteFriendMainActivity)

        inviteViewBind()
        requestInviteView()
    }

    override fun onResume() {
        // Rebinding on each resume keeps the button label and shown code in step with the stored
        // invite code after returning from another screen.
        this.inviteViewBind()

        binding.avtCpIfmaSmallHeader.refreshBalance()
        binding.avtCpIfmaHeader.refreshBalance()

        super.onResume()
    }

    private fun inviteViewBind() {
        binding.avtCpIfmaButtonCopyInviteCode.text = getString(
            if (PrefRepository.Account.inviteCode.isNotEmpty()) {
                R.string.zenrovel_string_button_copy
            } else {
                R.string.zenrovel_string_button_make
            }
        )
        binding.avtCpIfmaTvInviteCode.text = if (PrefRepository.Account.inviteCode.isNotEmpty()) {
            PrefRepository.Account.inviteCode
        } else {
            "-"
        }
    }

    /**
     * The progress bar stays up until the request answers. On failure, the error is shown as a
     * toast and the screen closes instead of staying without data.
     */
    private fun requestInviteView() {
        binding.avtCpIfmaProgressbar.toVisible(true)
        ApiInvite.getInvite(object : IEnvelopeCallback<ResInvite> {
            override fun onSuccess(success: ResInvite) {
                binding.avtCpIfmaProgressbar.toVisible(false)
                // The image is loaded with the application context rather than the activity.
                Glide.with(ZenrovelSDK.appContext)
                    .load(success.imageUrl)
                    .into(binding.avtCpIfmaIvInviteImage)

                AnimationExtension.fadeIn(binding.avtCpIfmaButtonCopyInviteCode)
                inviteServerMessage = success.message
            }

            override fun onFailure(failure: EnvelopeFailure) {
                failure.showToast(this@InviteFriendMainActivity)
                this@InviteFriendMainActivity.finish()
            }
        })
    }

    override fun onClick(view: View?) {
        view ?: return

        // Any id other than the two matched buttons maps to INVITE_FRIEND, which covers the
        // invite-friend button.
        val verifyAccountActionType = when (view.id) {
            R.id.avt_cp_ifma_button_input_code -> VerifyAccountActionType.INPUT_INVITE_CODE
            R.id.avt_cp_ifma_button_copy_invite_code -> VerifyAccountActionType.COPY_INVITE_CODE
            else -> VerifyAccountActionType.INVITE_FRIEND
        }

        // The block handed to verifyAccount carries the button's action; when or whether it runs
        // is decided by that helper.
        VerifyAccountLinkHelper.verifyAccount(this@InviteFriendMainActivity, verifyAccountActionType) {
            if (view.id == R.id.avt_cp_ifma_button_invite_friend) {
                if (ZenrovelSDK.isHaruWeatherApp()) {
                    Flower.landingExternalPage(pageCode = "page_external_invite_friend")
                } else {
                    val inviteMessage = getInviteMessage()
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, inviteMessage)
                    try {
                        // Launching the chooser sits in a try block, so a failure to start it is
                        // silently dropped.
                        val shareIntent = Intent.createChooser(sendIntent, "친구 초대하기")
                        startActivity(shareIntent)
                    } catch (_: Exception) {
                    }
                }
            } else if (view.id == R.id.avt_cp_ifma_button_input_code) {
                InviteInputCodeActivity.start(this)
            } else if (view.id == R.id.avt_cp_ifma_button_copy_invite_code) {
                copyToClipBoardShowToast = false
                val clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Removing before adding keeps the listener registered only once, however often
                // the button is pressed.
                clipboardManager.removePrimaryClipChangedListener(primaryClipChangedListener)
                clipboardManager.addPrimaryClipChangedListener(primaryClipChangedListener)
                clipboardManager.setPrimaryClip(ClipData.newPlainText("추천코드", PrefRepository.Account.inviteCode))
            }
        }
    }

    /**
     * Builds the share text in three parts separated by blank lines: the custom or default promo
     * sentence, the app name joined directly to the server message, and the invite code with the
     * store link.
     */
    fun getInviteMessage(): String {
        // An empty configured app name falls back to partnerAppName.
        val appName = AppConstants.Setting.AppInfo.name.ifEmpty {
            this@InviteFriendMainActivity.partnerAppName()
        }
        // A non-empty custom message stored in preferences replaces the default promo sentence.
        val customInviteMessage = if (PrefRepository.Invite.customMessage.isNotEmpty()) {
            PrefRepository.Invite.customMessage
        } else {
            "${appName}의 다양한 기능들과 함께 무료 캐시를 적립하고 실시간 계좌 이체로 현금 출금 하세요."
        }
        val recommendMessage = "추천인코드 : ${PrefRepository.Account.inviteCode}\n" +
            "안드로이드 설치 : ${AppConstants.Setting.AppInfo.storeSetting?.url}"
        return "$customInviteMessage \n" + "\n" +
            "$appName$inviteServerMessage \n" + "\n" +
            recommendMessage
    }
}
