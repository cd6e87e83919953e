/*
 * Declares the ext-auth Dagger graph: a Context bound at creation, plus accessors for the API and
 * for use cases that read, save or clear outside-login state. The component has no scope
 * annotation, so an accessor may return a new object on each call.
 */
package com.zenvitec.buzzad.benefit.extauth.di

import android.content.Context
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthServiceApi
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountAuthorizationStateUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthViewClosedObservableUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthCurrentProviderUseCase
import dagger.BindsInstance
import dagger.Component

/**
 * The ext-auth graph (BuzzAdBenefitProvider.getExtauthComponent; the login view builds one too),
 * from the app's context alone over ExtauthModule: what the outside login reads and writes.
 */
@Component(modules = [ExtauthModule::class])
interface ExtauthComponent {
    /**
     * The API built by this graph, over the graph's own session use cases.
     */
    fun externalAuthServiceApi(): ExternalAuthServiceApi
    fun getExternalAuthAccountUseCase(): GetExternalAuthAccountUseCase
    fun getExternalAuthAccountAuthorizationStateUseCase(): GetExternalAuthAccountAuthorizationStateUseCase
    /**
     * Built on the RxBus from the module, for waiting on the login view closing.
     */
    fun getExternalAuthViewClosedObservableUseCase(): GetExternalAuthViewClosedObservableUseCase
    /**
     * Current-provider use cases read and write only the local store.
     */
    fun loadExternalAuthCurrentProviderUseCase(): LoadExternalAuthCurrentProviderUseCase
    fun saveExternalAuthCurrentProviderUseCase(): SaveExternalAuthCurrentProviderUseCase
    fun resetExternalAuthCurrentProviderUseCase(): ResetExternalAuthCurrentProviderUseCase
    /**
     * Account id use cases; a missing id loads as an empty string.
     */
    fun loadExternalAuthAccountIdUseCase(): LoadExternalAuthAccountIdUseCase
    fun saveExternalAuthAccountIdUseCase(): SaveExternalAuthAccountIdUseCase
    fun resetExternalAuthAccountIdUseCase(): ResetExternalAuthAccountIdUseCase

    @Component.Factory
    interface Factory {
        /**
         * Context is the only runtime input; everything else comes from ExtauthModule.
         */
        fun create(@BindsInstance context: Context): ExtauthComponent
    }
}
