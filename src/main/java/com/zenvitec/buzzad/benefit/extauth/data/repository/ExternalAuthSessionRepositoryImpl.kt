/*
 * Passes session cache, load and reset straight to one data source, with no caching or mapping of
 * its own.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthSessionDatasource
import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthSessionRepository
import javax.inject.Inject

internal class ExternalAuthSessionRepositoryImpl @Inject constructor(
    private val datasource: ExternalAuthSessionDatasource
) : ExternalAuthSessionRepository {
    override fun cacheSession(session: String) = datasource.cacheSession(session)

    /**
     * Keeps the data source's null, so callers must handle a missing session.
     */
    override fun loadSession(): String? = datasource.loadSession()

    override fun resetSession() = datasource.resetSession()
}
