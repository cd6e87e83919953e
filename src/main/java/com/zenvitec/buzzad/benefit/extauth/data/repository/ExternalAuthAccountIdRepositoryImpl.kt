/*
 * Passes account id loads, resets and saves to one data source, and gives callers a non-null
 * String.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountIdDatasource
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountIdRepository
import javax.inject.Inject

/** No account id stored reads as an empty one. */
internal class ExternalAuthAccountIdRepositoryImpl @Inject constructor(
    private val datasource: ExternalAuthAccountIdDatasource
) : ExternalAuthAccountIdRepository {
    /**
     * With orEmpty, a stored empty id and no stored id look the same to callers.
     */
    override fun loadAccountId(): String = datasource.loadAccountId().orEmpty()

    override fun resetAccountId() = datasource.resetAccountId()

    override fun saveAccountId(accountId: String) = datasource.saveAccountId(accountId)
}
