/*
 * Writes an account id to ExternalAuthAccountIdRepository. LoadExternalAuthAccountIdUseCase reads
 * it from there, and ResetExternalAuthAccountIdUseCase clears it.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountIdRepository
import javax.inject.Inject

class SaveExternalAuthAccountIdUseCase @Inject constructor(private val accountIdRepository: ExternalAuthAccountIdRepository) {

    fun execute(accountId: String) {
        accountIdRepository.saveAccountId(accountId)
    }
}
