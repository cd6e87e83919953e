/*
 * Serves only the provider list, fetched from the ext-auth API with the caller's return URL. The
 * three current-provider methods throw UnsupportedOperationException, so any code that holds this
 * class as a plain ExternalAuthProviderDatasource must not call them.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthProviderDatasource
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import io.reactivex.Single
import javax.inject.Inject

/** The server knows the providers; the current one is kept locally only. */
internal class ExternalAuthProviderRemoteDatasource @Inject constructor(
    private val api: ExternalAuthServiceApi
) : ExternalAuthProviderDatasource {
    override fun getAuthProviders(returnUrl: String): Single<List<ExternalAuthProvider>> {
        // Returns the API's Single as is, with no retry, caching or error mapping.
        return api.getAuthProviders(returnUrl)
    }

    override fun loadCurrentAuthProvider(): ExternalAuthProvider? {
        throw UnsupportedOperationException()
    }

    override fun resetCurrentAuthProvider() {
        throw UnsupportedOperationException()
    }

    override fun saveCurrentAuthProvider(provider: ExternalAuthProvider) {
        throw UnsupportedOperationException()
    }
}
