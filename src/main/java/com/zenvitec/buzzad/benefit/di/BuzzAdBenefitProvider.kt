/*
 * Owns the app-wide BuzzAdBenefitComponent and hands out the feature components built on top of
 * it. createBuzzAdBenefitComponent must run first, because every other method reads the lateinit
 * buzzAdBenefitComponent and throws UninitializedPropertyAccessException before then. The extauth
 * and push components are built lazily once and then reused, while feed, native and interstitial
 * components are built anew on each call. Feed components come from DaggerFeedComponent fed with
 * the root component's shared objects. Native, interstitial and push components come from
 * subcomponent factories that the root component exposes.
 */
package com.zenvitec.buzzad.benefit.di

import android.content.Context

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.extauth.di.DaggerExtauthComponent
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthComponent
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthComponentProvider
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponent
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.di.DaggerFeedComponent
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponent
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.interstitial.di.InterstitialComponent
import com.zenvitec.buzzad.benefit.presentation.interstitial.di.InterstitialComponentProvider
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponent
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponentProvider

class BuzzAdBenefitProvider :
    BuzzAdBenefitComponent.BuzzAdProvider,
    FeedComponentProvider,
    NativeComponentProvider,
    PushComponentProvider,
    InterstitialComponentProvider,
    ExtauthComponentProvider {
    /**
     * Set once by createBuzzAdBenefitComponent, then read by every other method here and by
     * BuzzAdBenefitPopProvider.
     */
    lateinit var buzzAdBenefitComponent: BuzzAdBenefitComponent

    /**
     * Null until the first getPushComponent call, after which it holds the instance returned from
     * then on; extauthComponent behaves the same way with getExtauthComponent.
     */
    private var pushComponent: PushComponent? = null
    private var extauthComponent: ExtauthComponent? = null

    override fun createBuzzAdBenefitComponent(
        context: Context,
        config: BuzzAdBenefitConfig
    ): BuzzAdBenefitComponent {
        // Only the first call builds the component; any later call returns that same component and
        // ignores its own context and config arguments.
        if (!::buzzAdBenefitComponent.isInitialized) {
            buzzAdBenefitComponent = DaggerBuzzAdBenefitComponent.factory().create(
                context,
                config.getAppId(),
                config
            )
        }
        return buzzAdBenefitComponent
    }

    override fun getExtauthComponent(): ExtauthComponent {
        // Built on first request from the root component's context alone, then stored and reused.
        return extauthComponent ?: DaggerExtauthComponent
            .factory()
            .create(
                context = buzzAdBenefitComponent.context
            ).also { extauthComponent = it }
    }

    override fun getFeedComponent(unitId: String): FeedComponent {
        val buzzAdBenefitConfig = buzzAdBenefitComponent.buzzAdBenefitConfig
        // A unit id with no registered FeedConfig falls back to FeedConfig.Builder(unitId).build()
        // rather than failing, unlike the pop path, which requires its config.
        val feedConfig =
            buzzAdBenefitConfig.getUnitConfig(unitId, FeedConfig::class.java) ?: FeedConfig.Builder(unitId).build()
        return DaggerFeedComponent.factory().create(
            context = buzzAdBenefitComponent.context,
            appId = buzzAdBenefitComponent.appId,
            unitId = unitId,
            feedConfig = feedConfig,
            buzzAdBenefitConfig = buzzAdBenefitConfig,
            privacyPolicyUseCase = buzzAdBenefitComponent.privacyPolicyUseCase,
            retrofit = buzzAdBenefitComponent.retrofit,
            unitManager = buzzAdBenefitComponent.unitManager,
            optInAndShowCommand = buzzAdBenefitComponent.optInAndShowPopCommand,
            authManager = buzzAdBenefitComponent.authManager,
            baseRewardUseCase = buzzAdBenefitComponent.baseRewardUseCase,
            getExternalProfileUseCase = buzzAdBenefitComponent.getExternalProfileUseCase,
            pointManager = buzzAdBenefitComponent.pointManager,
            buzzRoulette = buzzAdBenefitComponent.buzzRoulette,
            dataStore = buzzAdBenefitComponent.dataStore,
        )
    }

    override fun getInterstitialComponent(unitId: String): InterstitialComponent {
        // Not cached: each call asks the root component's subcomponent factory for a new component
        // for the unit.
        return buzzAdBenefitComponent.interstitialComponentFactory.create(unitId)
    }

    override fun getNativeComponent(unitId: String): NativeComponent {
        return buzzAdBenefitComponent.nativeComponentFactory.create(unitId)
    }

    override fun getPushComponent(): PushComponent {
        return pushComponent ?: run {
            val pushComponent = buzzAdBenefitComponent.pushComponentFactory.create()
            this.pushComponent = pushComponent
            pushComponent
        }
    }

    /**
     * Uses the caller's FeedConfig as is and takes the unit id from it, so no lookup in
     * buzzAdBenefitConfig happens; BuzzAdBenefitPopProvider calls this overload with the pop's
     * feed config.
     */
    override fun getFeedComponent(feedConfig: FeedConfig): FeedComponent {
        return DaggerFeedComponent.factory().create(
            context = buzzAdBenefitComponent.context,
            appId = buzzAdBenefitComponent.appId,
            unitId = feedConfig.getUnitId(),
            feedConfig = feedConfig,
            buzzAdBenefitConfig = buzzAdBenefitComponent.buzzAdBenefitConfig,
            privacyPolicyUseCase = buzzAdBenefitComponent.privacyPolicyUseCase,
            retrofit = buzzAdBenefitComponent.retrofit,
            unitManager = buzzAdBenefitComponent.unitManager,
            optInAndShowCommand = buzzAdBenefitComponent.optInAndShowPopCommand,
            authManager = buzzAdBenefitComponent.authManager,
            baseRewardUseCase = buzzAdBenefitComponent.baseRewardUseCase,
            getExternalProfileUseCase = buzzAdBenefitComponent.getExternalProfileUseCase,
            pointManager = buzzAdBenefitComponent.pointManager,
            buzzRoulette = buzzAdBenefitComponent.buzzRoulette,
            dataStore = buzzAdBenefitComponent.dataStore,
        )
    }
}
