/*
 * Assembles a per-unit PopComponent from two sources: the shared objects of the already-created
 * BuzzAdBenefitComponent, and a FeedComponent built for the pop's feed config. Both are passed to
 * the generated DaggerPopComponent factory. Both overloads first require the pop module to be
 * integrated. They differ only in where the PopConfig and the unit id come from. Nothing is cached
 * here, so each call returns a fresh PopComponent backed by a fresh FeedComponent.
 */
package com.zenvitec.buzzad.benefit.di

import android.content.Context

import com.zenvitec.buzzad.benefit.interactor.PopInteractor
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.di.DaggerPopComponent
import com.zenvitec.buzzad.benefit.pop.di.PopComponent
import com.zenvitec.buzzad.benefit.pop.di.PopComponentProvider

/**
 * Reads buzzAdBenefitComponent from the wrapped provider, where it is lateinit, so
 * createBuzzAdBenefitComponent must have run before either overload is called.
 */
class BuzzAdBenefitPopProvider(private val buzzAdBenefitProvider: BuzzAdBenefitProvider) :
    PopComponentProvider {

    override fun getPopComponent(context: Context, unitId: String): PopComponent {
        check(PopInteractor.isPopIntegrated()) { "Needed to integrate pop module" }

        val buzzAdBenefitComponent = buzzAdBenefitProvider.buzzAdBenefitComponent
        val buzzAdBenefitConfig = buzzAdBenefitComponent.buzzAdBenefitConfig
        // The unit id must have a PopConfig registered in the app config; if none is found, the
        // call fails with IllegalStateException instead of falling back to defaults.
        val popConfig =
            buzzAdBenefitConfig.getUnitConfig(unitId, PopConfig::class.java)
                ?: throw IllegalStateException("Pop config must be set")
        val feedConfig = popConfig.feedConfig
        val feedComponent = buzzAdBenefitProvider.getFeedComponent(feedConfig)

        return DaggerPopComponent.factory().create(
            context = context,
            unitId = unitId,
            appId = buzzAdBenefitComponent.appId,
            authManager = buzzAdBenefitComponent.authManager,
            popConfig = popConfig,
            buzzAdBenefitConfig = buzzAdBenefitConfig,
            privacyPolicyUseCase = buzzAdBenefitComponent.privacyPolicyUseCase,
            feedConfig = feedConfig,
            feedHandler = feedComponent.feedHandler(),
            retrofit = buzzAdBenefitComponent.retrofit,
            feedViewModelFactory = feedComponent.feedViewModelFactory(),
            buzzRoulette = buzzAdBenefitComponent.buzzRoulette
        )
    }

    override fun getPopComponent(context: Context, popConfig: PopConfig): PopComponent {
        check(PopInteractor.isPopIntegrated()) { "Needed to integrate pop module" }
        val buzzAdBenefitComponent = buzzAdBenefitProvider.buzzAdBenefitComponent
        val buzzAdBenefitConfig = buzzAdBenefitComponent.buzzAdBenefitConfig
        val feedConfig = popConfig.feedConfig
        // The unit id here is taken from the feed config inside the given PopConfig, not passed in
        // by the caller.
        val unitId = feedConfig.unitId
        val feedComponent = buzzAdBenefitProvider.getFeedComponent(feedConfig)
        return DaggerPopComponent.factory().create(
            context = context,
            unitId = unitId,
            appId = buzzAdBenefitComponent.appId,
            authManager = buzzAdBenefitComponent.authManager,
            popConfig = popConfig,
            buzzAdBenefitConfig = buzzAdBenefitConfig,
            privacyPolicyUseCase = buzzAdBenefitComponent.privacyPolicyUseCase,
            feedConfig = feedConfig,
            feedHandler = feedComponent.feedHandler(),
            retrofit = buzzAdBenefitComponent.retrofit,
            feedViewModelFactory = feedComponent.feedViewModelFactory(),
            buzzRoulette = buzzAdBenefitComponent.buzzRoulette
        )
    }
}
