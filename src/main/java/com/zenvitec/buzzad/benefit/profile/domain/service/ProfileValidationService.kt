/*
 * Validation contract returning a Maybe per field, for birth year and gender.
 */
package com.zenvitec.buzzad.benefit.profile.domain.service

import io.reactivex.Maybe

/**
 * Checks the form's values before they are sent: an emitted Error names the invalid field, an
 * empty result means the value is valid.
 */
interface ProfileValidationService {
    fun validateBirthYear(birthYear: Int): Maybe<Error>

    fun validateGender(gender: String): Maybe<Error>

    /**
     * Each error is a singleton object, so callers can compare with == or match with when.
     */
    sealed class Error {
        object InvalidBirthYear : Error()
        object InvalidGender : Error()
    }
}
