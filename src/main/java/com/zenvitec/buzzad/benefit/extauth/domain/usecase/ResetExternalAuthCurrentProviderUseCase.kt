/*
 * Clears the current provider in ExternalAuthProviderRepository. After this,
 * LoadExternalAuthCurrentProviderUseCase may return null.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository
import javax.inject.Inject

class ResetExternalAuthCurrentProviderUseCase @Inject constructor(private val providerRepository: ExternalAuthProviderRepository) {

    fun execute() {
        providerRepository.resetCurrentAuthProvider()
    }
}
