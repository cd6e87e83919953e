/*
 * Reads the ad click count as a Long from the repository that
 * IncrementExternalAuthAdClickCountUseCase increments. This use case only reads the count and
 * never changes it.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAdClickCountRepository
import javax.inject.Inject

class LoadExternalAuthAdClickCountUseCase @Inject constructor(private val adClickCountRepository: ExternalAuthAdClickCountRepository) {

    fun execute(): Long {
        return adClickCountRepository.loadAdClickCount()
    }
}
