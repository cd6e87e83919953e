/*
 * Stores a session string by handing it to ExternalAuthSessionRepository.
 * LoadExternalAuthSessionUseCase later reads it back through that same repository type.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthSessionRepository
import javax.inject.Inject

class CacheExternalAuthSessionUseCase @Inject constructor(private val sessionRepository: ExternalAuthSessionRepository) {

    fun execute(session: String) {
        sessionRepository.cacheSession(session)
    }
}
