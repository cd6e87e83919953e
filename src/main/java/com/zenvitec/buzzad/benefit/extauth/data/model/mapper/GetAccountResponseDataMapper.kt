/*
 * Builds the domain ExternalAuthAccount from an account response, keeping id and birth year and
 * turning the raw gender code into a UserProfile.Gender.
 */
package com.zenvitec.buzzad.benefit.extauth.data.model.mapper

import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountResponse
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthAccount

internal class GetAccountResponseDataMapper {

	/**
	 * Only the exact codes "M" and "F" map to a gender; null, lowercase or any other value becomes
	 * null.
	 */
	private fun mapGender(gender: String?): UserProfile.Gender? {
		return when (gender) {
			"M" -> UserProfile.Gender.MALE
			"F" -> UserProfile.Gender.FEMALE
			else -> null
		}
	}

	/**
	 * The birth year passes through as it is, so a null year stays null in the domain account.
	 */
	fun transform(accountResponse: GetAccountResponse) =
		ExternalAuthAccount(
			accountResponse.accountId,
			mapGender(accountResponse.gender),
			accountResponse.yearOfBirth,
		)
}
