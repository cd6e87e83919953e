/*
 * Decides whether the signed-in user still needs to fill in the profile form, reading the session
 * and profile from a session repository.
 */
package com.zenvitec.buzzad.benefit.profile.util

import android.text.TextUtils
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository

class BuzzUserProfileUtil (
        private val sessionRepository: BuzzAdSessionRepository
) {
    /**
     * With no argument, the core auth manager of the BuzzAdBenefitBase singleton serves as the
     * session repository.
     */
    constructor() : this(BuzzAdBenefitBase.getInstance().core.authManager)

    /**
     * True only with a session and a non-empty userId, and when birthYear is 0 or gender is null.
     */
    fun needMoreInformation(): Boolean {
        val userProfile = sessionRepository.userProfile
        return sessionRepository.hasSession()
                && !TextUtils.isEmpty(userProfile.userId) && (userProfile.birthYear == 0 || userProfile.gender == null)
    }
}
