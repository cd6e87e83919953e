/*
 * Applies a submitted birth year and gender to the SDK's current user profile, then reports
 * completion when a session-ready broadcast arrives. updateProfileInformation copies the auth
 * manager's profile and stores the changed copy on the core. It then returns a Maybe whose
 * subscription registers a one-shot receiver with a SessionReadyBroadcastManager.
 */
package com.zenvitec.buzzad.benefit.profile.data.repository

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation
import com.zenvitec.buzzad.benefit.profile.domain.repository.ProfileRepository
import com.zenvitec.buzzad.benefit.util.SessionReadyBroadcastManager

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

class ProfileRepositoryImpl(private val context: Context) : ProfileRepository {

    override fun updateProfileInformation(profileInformation: ProfileInformation): Maybe<ProfileRepository.Error> {
        val updatedUserProfile = UserProfile.Builder(BuzzAdBenefitBase.getInstance().core.authManager.userProfile)
            .birthYear(profileInformation.birthYear)
            .gender(UserProfile.Gender.valueOf(profileInformation.gender))
            .sessionKey(null)
            .build()

        // The assignment happens when this method is called, not when the returned Maybe is
        // subscribed.
        BuzzAdBenefitBase.getInstance().core.userProfile = updatedUserProfile
        return Maybe.create { emitter ->
            registerSessionReadyReceiver(updatedUserProfile, emitter)
        }
    }

    private fun registerSessionReadyReceiver(userProfile: UserProfile, emitter: MaybeEmitter<ProfileRepository.Error>) {
        val sessionReadyBroadcastManager = SessionReadyBroadcastManager()
        val sessionReadyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                sessionReadyBroadcastManager.unregisterSessionReadyBroadcastReceiver(this)
                // Unregistering first means the receiver handles only one broadcast; the Maybe
                // then completes empty, which means no error.
                emitter.onComplete()
            }
        }
        sessionReadyBroadcastManager.registerSessionReadyBroadcastReceiver(context, sessionReadyReceiver, userProfile)
    }
}
