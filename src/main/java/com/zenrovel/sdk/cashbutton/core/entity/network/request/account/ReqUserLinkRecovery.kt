/*
 * Builds the body for a recovery link, like ReqUserLink but with a guest user ID passed in by the
 * caller rather than read from AppConstants.Account. The recovery string becomes providerUserID.
 * Email, emailVerified and nickname must be passed, and each optional field is added only when it
 * is non-null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.account

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

class ReqUserLinkRecovery(
    private val guestUserID: String,
    private val recovery: String,
    private val email: String?,
    private val emailVerified: Boolean?,
    private val nickname: String?,
    private val gender: UserGenderType? = null,
    private val birthDate: String? = null,
) : IEnvelopeReuqest {
    override fun getBodyArgs(): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "appID" to ZenrovelSDK.appID,
            "guestUserID" to guestUserID,
            "provider" to UserProviderType.RECOVERY,
            "providerUserID" to recovery,
        ).apply {
            // Email and its verified flag are checked separately, so the flag can be sent without
            // an address.
            email?.let { set("email", it) }
            emailVerified?.let { set("emailVerified", it) }
            nickname?.let { set("nickname", it) }
            gender?.let { set("gender", it.value) }
            birthDate?.let { set("birthDate", it) }
        }
    }
}
