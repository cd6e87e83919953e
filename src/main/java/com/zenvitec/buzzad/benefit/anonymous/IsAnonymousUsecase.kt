/*
 * Reads the current core's profile; a missing profile, a null user id or an empty user id all
 * count as anonymous.
 */
package com.zenvitec.buzzad.benefit.anonymous

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase

/** Whether the SDK's user is anonymous: the publisher gave no user id (none signed in yet). */
class IsAnonymousUsecase {
    fun execute(): Boolean {
        return BuzzAdBenefitBase.getInstance().core.userProfile?.userId.isNullOrEmpty()
    }
}
