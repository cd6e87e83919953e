/*
 * Gives the host a new ticker manager on every call. Each one builds its own Dagger component and
 * is injected during construction.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManager
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManagerFactory

class ExternalAuthProviderTickerManagerFactory : ExtauthProviderTickerManagerFactory {
    override fun getProviderTickerManager(context: Context): ExtauthProviderTickerManager {
        return ExternalAuthProviderTickerManager(context)
    }
}
