package com.zenvitec.buzzad.benefit.presentation.extauth

/**
 * An external-auth provider's state as the feed reads it.
 */
interface ExtauthProviderManager {
    fun isLoggedIn(): Boolean
}
