/*
 * Builds the request body for a user account call. getBodyArgs always sends the app ID from
 * ZenrovelSDK and the current user ID from AppConstants.Account, then adds each optional profile
 * field only when it was supplied. Callers pass just the fields they want to set and leave the
 * rest null, so those keys are left out of the map rather than sent as null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.account

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

class ReqUser(
    private val provider: String? = null,
    private val providerUserID: String? = null,
    private val phone: String? = null,
    private val phoneVerified: Boolean? = null,
    private val email: String? = null,
    private val emailVerified: Boolean? = null,
    private val nickname: String? = null,
    private val gender: UserGenderType? = null,
    private val birthYear: String? = null,
    private val spcp: Boolean? = null,
) : IEnvelopeReuqest {
    /**
     * The map holds Any, not Any?, so it cannot store nulls; each optional field therefore goes
     * through let instead of a direct put.
     */
    override fun getBodyArgs(): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "appID" to ZenrovelSDK.appID,
            "userID" to AppConstants.Account.userID,
        ).apply {
            provider?.let { set("provider", it) }
            providerUserID?.let { set("providerUserID", it) }
            phone?.let { set("phone", it) }
            phoneVerified?.let { set("phoneVerified", it) }
            email?.let { set("email", it) }
            emailVerified?.let { set("emailVerified", it) }
            nickname?.let { set("nickname", it) }
            // Gender is sent as its value, not as the enum itself, and a null gender adds no
            // gender key at all.
            gender?.let { set("gender", it.value) }
            birthYear?.let { set("birthDate", it) }
            spcp?.let { set("spcp", it) }
        }
    }
}
