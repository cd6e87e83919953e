/*
 * Account data read by Gson from account_id, gender and year_of_birth. Only the id is declared
 * non-null, so gender and birth year may be absent.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.model

import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.google.gson.annotations.SerializedName

data class ExternalAuthAccount(
    @SerializedName("account_id") val accountId: String,
    @SerializedName("gender") val gender: UserProfile.Gender?,
    @SerializedName("year_of_birth") val yearOfBirth: Int?
)
