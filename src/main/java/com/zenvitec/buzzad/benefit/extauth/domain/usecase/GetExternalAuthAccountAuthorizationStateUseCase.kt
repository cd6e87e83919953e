/*
 * Exposes the authorization state for a provider key as a Single.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.AccountAuthorizationState
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountAuthorizationStateRepository
import io.reactivex.Single
import javax.inject.Inject

class GetExternalAuthAccountAuthorizationStateUseCase @Inject constructor(
    private val authorizationStateRepository: ExternalAuthAccountAuthorizationStateRepository
) {

    /**
     * Adds nothing over the repository call, so any error and the scheduler the work runs on come
     * from the repository's Single.
     */
    fun execute(authProviderKey: String): Single<AccountAuthorizationState> {
        return authorizationStateRepository.getAccountAuthorizationState(authProviderKey)
    }
}
