/*
 * Stores the session string that the API interceptor sends, renews and clears; null means none.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.repository

interface ExternalAuthSessionRepository {
    fun cacheSession(session: String)
    fun loadSession(): String?
    fun resetSession()
}
