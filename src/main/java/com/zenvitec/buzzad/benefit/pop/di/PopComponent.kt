/*
 * Declares the Dagger graph for the pop feature. The factory takes the context, ids, configs,
 * Retrofit and feed objects from the caller and binds them as instances, and the module supplies
 * the rest. The component then either injects fields into objects it did not construct or hands
 * out ready objects. Bindings marked with BuzzAdBenefitScope are shared within one component
 * instance, so components built by separate create calls hold separate copies. The two
 * subcomponent factories let child graphs reuse everything bound here.
 */
package com.zenvitec.buzzad.benefit.pop.di

import android.content.Context

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitScope
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.PopContentActivity
import com.zenvitec.buzzad.benefit.pop.application.PreloadAndShowPopUseCase
import com.zenvitec.buzzad.benefit.pop.application.ShowPopUseCase
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerPopHeaderViewAdapter
import com.zenvitec.buzzad.benefit.pop.pedometer.di.PedometerComponent
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoComponent
import com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopHeaderViewAdapter
import com.zenvitec.buzzad.benefit.pop.preview.domain.CustomPreviewMessageUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase
import com.zenvitec.dagger.base.qualifier.AppId

import dagger.BindsInstance
import dagger.Component

import retrofit2.Retrofit

@BuzzAdBenefitScope
@Component(modules = [PopModule::class])
interface PopComponent {
    fun inject(buzzAdPop: BuzzAdPop)
    fun inject(popContentActivity: PopContentActivity)
    fun inject(pedometerPopHeaderViewAdapter: PedometerPopHeaderViewAdapter)
    fun inject(defaultPopHeaderViewAdapter: DefaultPopHeaderViewAdapter)

    /**
     * Returns objects the graph builds or was given; whether repeated calls return the same object
     * depends on each binding's scope.
     */
    fun buzzAdPop(): BuzzAdPop
    fun privacyPolicyManager(): PrivacyPolicyManager
    fun popOptInManager(): BuzzAdPopOptInManager
    fun popConfig(): PopConfig
    fun preloadAndShowPopUseCase(): PreloadAndShowPopUseCase
    fun showPopUseCase(): ShowPopUseCase
    fun feedHandler(): FeedHandler
    fun customPreviewMessageUseCase(): CustomPreviewMessageUseCase

    // SubComponents
    fun pottoComponent(): PottoComponent.Factory
    fun pedometerComponent(): PedometerComponent.Factory

    @Component.Factory
    interface Factory {
        /**
         * Both ids are plain Strings, so only the PopUnitId and AppId qualifiers keep them apart;
         * swapping the two arguments would silently swap where each id is used.
         */
        fun create(
            @BindsInstance context: Context,
            @BindsInstance @PopUnitId unitId: String,
            @BindsInstance @AppId appId: String,
            @BindsInstance authManager: AuthManager,
            @BindsInstance popConfig: PopConfig,
            @BindsInstance buzzAdBenefitConfig: BuzzAdBenefitBaseConfig,
            @BindsInstance privacyPolicyUseCase: PrivacyPolicyUseCase,
            @BindsInstance feedConfig: FeedConfig,
            @BindsInstance feedHandler: FeedHandler,
            @BindsInstance retrofit: Retrofit,
            @BindsInstance feedViewModelFactory: FeedViewModelFactory,
            @BindsInstance buzzRoulette: SdkFeedGame,
        ): PopComponent
    }
}
