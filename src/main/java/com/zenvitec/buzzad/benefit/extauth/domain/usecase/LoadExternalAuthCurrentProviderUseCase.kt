/*
 * Returns the current provider held by ExternalAuthProviderRepository, which the save and reset
 * use cases write. The result is nullable, so callers must handle the case where no provider is
 * set.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository
import javax.inject.Inject

class LoadExternalAuthCurrentProviderUseCase @Inject constructor(private val providerRepository: ExternalAuthProviderRepository) {

    fun execute(): ExternalAuthProvider? {
        return providerRepository.loadCurrentAuthProvider()
    }
}
