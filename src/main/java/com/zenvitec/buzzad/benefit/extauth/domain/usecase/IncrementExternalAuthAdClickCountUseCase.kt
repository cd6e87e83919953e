/*
 * Bumps the stored ad click count through the repository. LoadExternalAuthAdClickCountUseCase
 * reads that count back from the same repository type as a Long.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAdClickCountRepository
import javax.inject.Inject

class IncrementExternalAuthAdClickCountUseCase @Inject constructor(private val adClickCountRepository: ExternalAuthAdClickCountRepository) {

    fun execute() {
        adClickCountRepository.incrementAdClickCount()
    }
}
