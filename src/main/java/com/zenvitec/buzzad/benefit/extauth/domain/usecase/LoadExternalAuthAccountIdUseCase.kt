/*
 * Reads the saved account id from ExternalAuthAccountIdRepository, the store that
 * SaveExternalAuthAccountIdUseCase writes and ResetExternalAuthAccountIdUseCase clears. The
 * returned id is non-null.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountIdRepository
import javax.inject.Inject

class LoadExternalAuthAccountIdUseCase @Inject constructor(private val accountIdRepository: ExternalAuthAccountIdRepository) {

    fun execute(): String {
        return accountIdRepository.loadAccountId()
    }
}
