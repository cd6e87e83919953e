/*
 * Holds the chosen provider. Null from load means none is chosen, which makes isLoggedIn false and
 * skips the revocation check.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.repository

import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider

interface ExternalAuthProviderRepository {
    fun loadCurrentAuthProvider(): ExternalAuthProvider?
    fun resetCurrentAuthProvider()
    fun saveCurrentAuthProvider(provider: ExternalAuthProvider)
}
