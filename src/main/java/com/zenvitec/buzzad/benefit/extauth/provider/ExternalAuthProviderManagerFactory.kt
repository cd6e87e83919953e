/*
 * Plugs the ext-auth module into the SDK's provider-manager hook. Each call returns a new
 * ExternalAuthProviderManager for the given context and the lifecycle, which may be null.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManager
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManagerFactory

class ExternalAuthProviderManagerFactory : ExtauthProviderManagerFactory {
    override fun getProviderManager(context: Context, lifecycle: Lifecycle?): ExtauthProviderManager {
        return ExternalAuthProviderManager(context, lifecycle)
    }
}
