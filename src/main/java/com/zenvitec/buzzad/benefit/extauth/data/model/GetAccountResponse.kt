/*
 * Gson response model with a required account id, plus an optional gender code and birth year.
 */
package com.zenvitec.buzzad.benefit.extauth.data.model

import com.google.gson.annotations.SerializedName

internal data class GetAccountResponse(
	@SerializedName("account_id")
	val accountId: String,
	@SerializedName("gender")
	val gender: String?,
	@SerializedName("year_of_birth")
	val yearOfBirth: Int?,
)
