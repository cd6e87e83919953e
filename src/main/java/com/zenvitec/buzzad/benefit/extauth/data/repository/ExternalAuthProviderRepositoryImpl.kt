/*
 * Sends current-provider load, reset and save only to the local data source. That routing must
 * stay: the remote data source throws UnsupportedOperationException for all three.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthProviderDatasource
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthProviderRepository
import javax.inject.Inject

/** The current provider is kept locally; the server lists the providers. */
internal class ExternalAuthProviderRepositoryImpl @Inject constructor(
    private val remoteDatasource: ExternalAuthProviderDatasource,
    private val localDatasource: ExternalAuthProviderDatasource
) : ExternalAuthProviderRepository {
    /**
     * Null when the local store holds no provider.
     */
    override fun loadCurrentAuthProvider(): ExternalAuthProvider? = localDatasource.loadCurrentAuthProvider()

    override fun resetCurrentAuthProvider() = localDatasource.resetCurrentAuthProvider()

    override fun saveCurrentAuthProvider(provider: ExternalAuthProvider) = localDatasource.saveCurrentAuthProvider(provider)
}
