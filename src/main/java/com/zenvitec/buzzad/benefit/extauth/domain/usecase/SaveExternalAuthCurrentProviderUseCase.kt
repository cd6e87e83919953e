/*
 * Saves the given provider as current in ExternalAuthProviderRepository. The parameter is
 * non-null, so clearing goes through ResetExternalAuthCurrentProviderUseCase instead of passing
 * null here.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository
import javax.inject.Inject

class SaveExternalAuthCurrentProviderUseCase @Inject constructor(private val providerRepository: ExternalAuthProviderRepository) {

    fun execute(provider: ExternalAuthProvider) {
        providerRepository.saveCurrentAuthProvider(provider)
    }
}
