/*
 * Supplies the authorization state for one provider key by passing the key straight to the
 * injected ExternalAuthServiceApi. It returns that API's Single unchanged, with no caching,
 * mapping or retry.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountAuthorizationStateResponse
import io.reactivex.Single
import javax.inject.Inject

internal class ExternalAuthAccountAuthorizationStateRemoteDatasource @Inject constructor(
    private val api: ExternalAuthServiceApi
) : ExternalAuthAccountAuthorizationStateDatasource {

    override fun getAccountAuthorizationState(authProviderKey: String): Single<GetAccountAuthorizationStateResponse> {
        return api.getAccountAuthorizationState(authProviderKey)
    }
}
