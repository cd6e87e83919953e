/*
 * Thin wrapper: the flag is read through the use case on every access, and grant and revoke store
 * true or false.
 */
package com.zenvitec.buzzad.benefit.privacy

import javax.inject.Inject

/**
 * Whether the user consented to the privacy policy; ads load only with consent.
 */
class PrivacyPolicyManager @Inject constructor(private val privacyPolicyUseCase: PrivacyPolicyUseCase) {
    val isConsentGranted: Boolean
        get() = privacyPolicyUseCase.isAccepted()

    fun grantConsent() {
        privacyPolicyUseCase.updateAcceptedStatus(true)
    }

    fun revokeConsent() {
        privacyPolicyUseCase.updateAcceptedStatus(false)
    }
}
