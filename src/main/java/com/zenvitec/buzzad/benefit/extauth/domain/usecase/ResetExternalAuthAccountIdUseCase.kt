/*
 * Clears the account id through ExternalAuthAccountIdRepository. The save and load account-id use
 * cases work on that same store.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountIdRepository
import javax.inject.Inject

class ResetExternalAuthAccountIdUseCase @Inject constructor(private val accountIdRepository: ExternalAuthAccountIdRepository) {

    fun execute() {
        accountIdRepository.resetAccountId()
    }
}
