/*
 * Authorization result with a granted flag and an optional message, read by Gson from the
 * same-named fields.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.model

import com.google.gson.annotations.SerializedName

data class AccountAuthorizationState(
    @SerializedName("granted") val granted: Boolean = false,
    @SerializedName("message") val message: String?
)
