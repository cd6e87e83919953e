/*
 * Parses the current user's profile response into read-only fields in one makeBody pass. Top-level
 * strings, flags and enum types are assigned on every successful parse, while appUser and terms
 * are only filled when their nested objects are returned. Provider, gender and state codes are
 * mapped through each enum type's from factory.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account

import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserStateType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.item.AppUserEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.item.TermsEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONObjectValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONObject

internal class ResUserMe : EnvelopeSuccess() {

    lateinit var userID: String
        private set

    lateinit var providerType: UserProviderType
        private set

    lateinit var providerUserID: String
        private set

    lateinit var email: String
        private set

    var emailVerified: Boolean = false
        private set

    lateinit var phone: String
        private set

    var phoneVerified: Boolean = false
        private set

    var ageVerified: Boolean = false
        private set

    /**
     * Stays uninitialized if toJSONObjectValue returns null for appUser, and reading it then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appUser: AppUserEntity
        private set

    /**
     * These defaults keep state, userGroupName and terms readable even before makeBody runs.
     */
    var state: UserStateType = UserStateType.IDLE
        private set

    var userGroupName: String = ""
        private set

    /**
     * This placeholder, with type 0 and agree true, stays in place when terms or its
     * collectPersonalData object is missing.
     */
    var terms: TermsEntity = TermsEntity(0, true, "")
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).let { json ->
            userID = json.toStringValue("userID")
            providerType = UserProviderType.from(json.toStringValue("provider"))
            providerUserID = json.toStringValue("providerUserID")
            email = json.toStringValue("email")
            emailVerified = json.toBooleanValue("emailVerified", false)
            phone = json.toStringValue("phone")
            phoneVerified = json.toBooleanValue("phoneVerified", false)
            ageVerified = json.toBooleanValue("ageVerified", false)
            // state arrives as an integer code, while provider and gender arrive as strings.
            state = UserStateType.from(json.toIntValue("state"))
            userGroupName = json.toStringValue("userGroupName")

            // The nested user fields are parsed from the inner object with the same helpers, and
            // its state is separate from the top-level state.
            json.toJSONObjectValue("appUser")?.let { obj ->
                appUser = AppUserEntity(
                    appID = obj.toStringValue("appID"),
                    nickname = obj.toStringValue("nickname"),
                    gender = obj.toStringValue("gender").let { UserGenderType.from(it) },
                    birthDate = obj.toStringValue("birthDate"),
                    state = UserStateType.from(obj.toIntValue("state")),
                    inviteCode = obj.toStringValue("inviteCode"),
                )
            }

            // Only collectPersonalData is read from terms, so a terms object without it leaves the
            // placeholder and agree still reads true.
            json.toJSONObjectValue("terms")?.let { obj ->
                obj.toJSONObjectValue("collectPersonalData")?.let { collect ->
                    terms = TermsEntity(
                        type = collect.toIntValue("type"),
                        agree = collect.toBooleanValue("agree"),
                        content = collect.toStringValue("content"),
                    )
                }
            }
        }
    }
}
