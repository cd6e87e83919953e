/*
 * Gson response model holding a success flag, declared with a default of false, and an optional
 * message.
 */
package com.zenvitec.buzzad.benefit.extauth.data.model

import com.google.gson.annotations.SerializedName

internal data class GetAccountAuthorizationStateResponse(
	@SerializedName("success")
	val success: Boolean = false,
	@SerializedName("message")
	val message: String?,
)
