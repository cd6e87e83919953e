/*
 * Clears the stored session. The API interceptor calls this on every 401, so later requests go out
 * without a session header.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthSessionRepository
import javax.inject.Inject

class ResetExternalAuthSessionUseCase @Inject constructor(private val sessionRepository: ExternalAuthSessionRepository) {
    fun execute() {
        sessionRepository.resetSession()
    }
}
