/*
 * Gets an account's authorization state from the datasource by provider key and maps the response
 * to the domain model. The datasource's Single is returned with a map step added, so the caller
 * receives the result and any error through that one Single.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountAuthorizationStateResponse
import com.zenvitec.buzzad.benefit.extauth.data.model.mapper.GetAccountAuthorizationStateResponseDataMapper
import com.zenvitec.buzzad.benefit.extauth.domain.model.AccountAuthorizationState
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountAuthorizationStateRepository

import io.reactivex.Single

import javax.inject.Inject

internal class ExternalAuthAccountAuthorizationStateRepositoryImpl @Inject constructor(
    datasource: ExternalAuthAccountAuthorizationStateDatasource
) : ExternalAuthAccountAuthorizationStateRepository {

    /**
     * Kept under its own name so the constructor parameter is not used directly in the methods.
     */
    private val authStateDatasource = datasource

    /**
     * The provider key goes to the datasource unchanged; this layer does not check it.
     */
    override fun getAccountAuthorizationState(authProviderKey: String): Single<AccountAuthorizationState> {
        return transform(authStateDatasource.getAccountAuthorizationState(authProviderKey))
    }

    /**
     * Adds only the mapping step and does not subscribe; an error in the incoming Single passes
     * through map unchanged.
     */
    fun transform(account: Single<GetAccountAuthorizationStateResponse>): Single<AccountAuthorizationState> {
        // A new stateless mapper is created for each emitted response.
        return account.map { GetAccountAuthorizationStateResponseDataMapper().transform(it) }
    }
}
