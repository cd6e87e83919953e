/*
 * Reads back the session string stored by CacheExternalAuthSessionUseCase. The result is nullable,
 * so callers must allow for there being no session.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthSessionRepository
import javax.inject.Inject

class LoadExternalAuthSessionUseCase @Inject constructor(private val sessionRepository: ExternalAuthSessionRepository) {

    fun execute(): String? {
        return sessionRepository.loadSession()
    }
}
