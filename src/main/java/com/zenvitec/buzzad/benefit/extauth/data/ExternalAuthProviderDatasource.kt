/*
 * Lists the auth providers for a return URL asynchronously. It also stores, reads and clears the
 * current provider, which may read as null.
 */
package com.zenvitec.buzzad.benefit.extauth.data

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import io.reactivex.Single

interface ExternalAuthProviderDatasource {
    fun getAuthProviders(returnUrl: String): Single<List<ExternalAuthProvider>>
    fun loadCurrentAuthProvider(): ExternalAuthProvider?
    fun resetCurrentAuthProvider()
    fun saveCurrentAuthProvider(provider: ExternalAuthProvider)
}
