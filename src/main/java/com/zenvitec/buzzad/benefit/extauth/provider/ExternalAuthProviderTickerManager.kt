/*
 * Decides whether to show a ticker message promoting the current external-auth provider and builds
 * its text. Display is capped by a stored count of ad clicks. The provider and count come from use
 * cases injected in the constructor, so every method can be called right after construction. Both
 * values are read fresh on each call, so changes made elsewhere take effect immediately.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context
import com.zenvitec.buzzad.benefit.extauth.R
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.IncrementExternalAuthAdClickCountUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAdClickCountUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.provider.di.DaggerExtauthProviderComponent
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderTickerManager
import javax.inject.Inject

class ExternalAuthProviderTickerManager(private val context: Context) : ExtauthProviderTickerManager {
    companion object {
        /**
         * Counts 0, 1 and 2 allow the ticker, and a count of 3 or more hides it.
         */
        const val MAX_AD_CLICK_COUNT = 3
    }

    @Inject
    lateinit var incrementExternalAuthAdClickCountUseCase: IncrementExternalAuthAdClickCountUseCase

    @Inject
    lateinit var loadExternalAuthAdClickCountUseCase: LoadExternalAuthAdClickCountUseCase

    @Inject
    lateinit var loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase

    init {
        injectDependencies(context)
    }

    private fun injectDependencies(context: Context) {
        // A separate component is built per instance from the given context.
        val appComponent = DaggerExtauthProviderComponent.factory().create(context)
        appComponent.inject(this)
    }

    override fun getExternalAuthMessage(): String {
        val provider = loadExternalAuthCurrentProviderUseCase.execute()
        // With no current provider, an empty string is substituted for the point name.
        return context.getString(R.string.bz_extauth_native_ad_ticker_message, provider?.pointName.orEmpty())
    }

    override fun shouldShowTickerMessage(): Boolean {
        val provider = loadExternalAuthCurrentProviderUseCase.execute()
        val adClickCount = loadExternalAuthAdClickCountUseCase.execute()
        // For example, provider set with count 2 gives true, count 3 gives false, and no provider
        // always gives false.
        return provider != null && adClickCount < MAX_AD_CLICK_COUNT
    }

    override fun onClicked() {
        // Each click raises the stored count, which shouldShowTickerMessage reads back.
        incrementExternalAuthAdClickCountUseCase.execute()
    }
}
