/*
 * Returns the repository's Single for the current account unchanged. The use case keeps no state
 * and caches nothing, so each call goes back to the repository.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthAccount
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountRepository
import io.reactivex.Single
import javax.inject.Inject

class GetExternalAuthAccountUseCase @Inject constructor(private val accountRepository: ExternalAuthAccountRepository) {

    fun execute(): Single<ExternalAuthAccount> {
        return accountRepository.getAccount()
    }
}
