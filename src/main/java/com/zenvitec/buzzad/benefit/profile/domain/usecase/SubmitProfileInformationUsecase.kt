/*
 * Validates profile input and then saves it, reducing the outcome to at most one Error; an empty
 * result means both checks passed and the repository completed.
 */
package com.zenvitec.buzzad.benefit.profile.domain.usecase

import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation
import com.zenvitec.buzzad.benefit.profile.domain.repository.ProfileRepository
import com.zenvitec.buzzad.benefit.profile.domain.service.ProfileValidationService

import io.reactivex.Maybe

class SubmitProfileInformationUsecase(private val profileValidationService: ProfileValidationService,
                                      private val repository: ProfileRepository) {

    sealed class Error {
        object InvalidBirthYear: Error()
        object InvalidGender: Error()
        object UnknownError: Error()
    }

    fun execute(profileInformation: ProfileInformation): Maybe<Error> {
        // concat subscribes each source only after the previous one completes, and firstElement
        // keeps the first emitted error and disposes the rest. For example, with an out-of-range
        // birth year and a valid gender, InvalidBirthYear is emitted, and the gender check and
        // repository Maybe are never subscribed.
        return Maybe.concat(
            profileValidationService.validateBirthYear(profileInformation.birthYear).map {
                Error.InvalidBirthYear
            },
            profileValidationService.validateGender(profileInformation.gender).map {
                Error.InvalidGender
            },
            repository.updateProfileInformation(profileInformation).map {
                Error.UnknownError
            },
        ).firstElement()
    }
}
