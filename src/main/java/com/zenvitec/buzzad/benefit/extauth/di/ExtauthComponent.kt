package com.zenvitec.buzzad.benefit.extauth.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component

/**
 * The ext-auth graph of the SDK's component (BuzzAdBenefitProvider.getExtauthComponent), built
 * from the app's context alone over ExtauthModule.
 */
@Component(modules = [ExtauthModule::class])
interface ExtauthComponent {
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): ExtauthComponent
    }
}
