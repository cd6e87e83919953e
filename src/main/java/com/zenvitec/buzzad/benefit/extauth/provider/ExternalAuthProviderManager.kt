/*
 * Implements the host's ExtauthProviderManager by delegating every call to a snackbar manager
 * bound to one provider. Construction runs in a fixed order: Dagger injects the two use cases, the
 * snackbar manager is built from them, and only then is the optional lifecycle attached. Each step
 * reads what the step before it set, so reordering the init block would throw on uninitialized
 * lateinit fields.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.provider.di.DaggerExtauthProviderComponent
import com.zenvitec.buzzad.benefit.extauth.provider.naverpay.NaverpaySnackBarManager
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManager
import javax.inject.Inject

class ExternalAuthProviderManager(private val context: Context, lifecycle: Lifecycle?) : ExtauthProviderManager {
    @Inject
    lateinit var loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase

    @Inject
    lateinit var loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase

    /**
     * Assigned in init, so every override can rely on it being set once construction returns.
     */
    private lateinit var snackBarManager: SnackBarManager

    init {
        injectDependencies()
        // Must follow injection, because the constructor reads both lateinit use cases.
        snackBarManager = createSnackBarManager()
        setLifecycle(lifecycle)
    }

    private fun injectDependencies() {
        // Each manager instance builds its own Dagger component from the given context.
        val appComponent = DaggerExtauthProviderComponent.factory().create(context)
        appComponent.inject(this)
    }

    private fun createSnackBarManager(): SnackBarManager {
        // The provider is always the Naverpay implementation, so isLoggedIn is true only while the
        // stored current provider matches its name.
        return NaverpaySnackBarManager(
            context,
            loadExternalAuthCurrentProviderUseCase,
            loadExternalAuthAccountIdUseCase
        )
    }

    override fun setLifecycle(lifecycle: Lifecycle?) {
        // A null lifecycle is ignored. Queued messages are shown only on resume events, so they
        // stay pending until a non-null lifecycle is supplied.
        lifecycle?.let {
            snackBarManager.setLifecycleObserver(lifecycle)
        }
    }

    override fun requestPointHistoryMessage(view: View, ad: Ad) {
        snackBarManager.requestPointHistoryMessage(
            view = view,
            ad = ad
        )
    }

    override fun isLoggedIn(): Boolean {
        return snackBarManager.isLoggedIn()
    }
}
