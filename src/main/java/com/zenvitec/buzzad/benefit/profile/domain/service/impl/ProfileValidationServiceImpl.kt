/*
 * Checks submitted profile fields, returning an empty Maybe when a value is acceptable and a
 * single Error otherwise.
 */
package com.zenvitec.buzzad.benefit.profile.domain.service.impl

import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.profile.domain.service.ProfileValidationService

import io.reactivex.Maybe

class ProfileValidationServiceImpl(private val minBirthYear: Int, private val maxBirthYear: Int): ProfileValidationService {
    override fun validateBirthYear(birthYear: Int): Maybe<ProfileValidationService.Error> {
        // Both bounds are inclusive: with bounds 1950 and 2010, the years 1950 and 2010 pass,
        // while 1949 and 2011 yield InvalidBirthYear.
        return if ((birthYear < minBirthYear || birthYear > maxBirthYear)) {
            Maybe.just(ProfileValidationService.Error.InvalidBirthYear)
        } else {
            Maybe.empty()
        }
    }

    override fun validateGender(gender: String): Maybe<ProfileValidationService.Error> {
        // Matching is exact and case-sensitive against the constant names.
        return if (enumValueOrNull<UserProfile.Gender>(gender) == null) {
            Maybe.just(ProfileValidationService.Error.InvalidGender)
        } else {
            Maybe.empty()
        }
    }
}
