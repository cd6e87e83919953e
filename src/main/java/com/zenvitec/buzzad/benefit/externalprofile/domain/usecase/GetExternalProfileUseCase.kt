/*
 * One-step use case that passes a unit id to ExternalProfileRepository and returns its Single
 * unchanged, so subscribing and threading are left to the caller.
 */
package com.zenvitec.buzzad.benefit.externalprofile.domain.usecase

import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.repository.ExternalProfileRepository
import io.reactivex.Single
import javax.inject.Inject

class GetExternalProfileUseCase @Inject constructor(
    private val repository: ExternalProfileRepository
) {
    fun execute(unitId: String): Single<ExternalProfile> {
        return repository.getExternalProfile(unitId)
    }
}
