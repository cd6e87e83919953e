/*
 * Builds the body for linking the current guest account to another login provider, which defaults
 * to RECOVERY. Four keys are always present: the app ID, the guest user ID from
 * AppConstants.Account, the provider's value, and the recovery GUID as the provider user ID. Each
 * optional contact and profile field is added only when it is non-null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.account

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

/**
 * phoneNumber has no default, so every caller must pass it explicitly, even as null.
 */
class ReqUserLink(
    private val recoveryGuid: String,
    private val phoneNumber: String?,
    private val phoneNumberVerified: Boolean? = null,
    private val email: String? = null,
    private val emailVerified: Boolean? = null,
    private val nickname: String? = null,
    private val gender: UserGenderType? = null,
    private val birthDate: String? = null,
    private val provider: UserProviderType = UserProviderType.RECOVERY,
) : IEnvelopeReuqest {
    override fun getBodyArgs(): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "appID" to ZenrovelSDK.appID,
            "guestUserID" to AppConstants.Account.userID,
            "provider" to provider.value,
            "providerUserID" to recoveryGuid,
        ).apply {
            // The constructor's phoneNumber names map onto the server's phone and phoneVerified
            // keys.
            phoneNumber?.let { set("phone", it) }
            phoneNumberVerified?.let { set("phoneVerified", it) }
            email?.let { set("email", it) }
            emailVerified?.let { set("emailVerified", it) }
            nickname?.let { set("nickname", it) }
            gender?.let { set("gender", it.value) }
            birthDate?.let { set("birthDate", it) }
        }
    }
}
