/*
 * Builds and shows an in-app POP. Construction turns the optional in-app config into a POP config
 * in in-app mode, gets the POP component from the injection provider map, stores a feed theme for
 * the unit when needed, and prepares the use case that holds the on-screen view state. show()
 * first makes sure the feed for the same unit has ads, loading it if not, and then passes the
 * activity, the container and a new entry point to the show-POP use case. The library must be set
 * up before construction, or the constructor throws.
 */
package com.zenvitec.buzzad.benefit.pop.inapppop

import android.app.Activity
import android.content.Context
import android.os.ParcelUuid
import android.view.ViewGroup
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.pop.BuzzAdPopTheme
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.application.ShowInAppPopParam
import com.zenvitec.buzzad.benefit.pop.application.ShowPopUseCase
import com.zenvitec.buzzad.benefit.pop.di.PopComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.dagger.base.Injection
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID

/**
 * Shows in-app POP, a POP view placed inside an activity of the app.
 */
public class BuzzAdInAppPop private constructor(
    context: Context,
    buzzAdInAppPopTheme: BuzzAdInAppPopTheme,
    inAppPopConfig: InAppPopConfig?,
) {
    private val disposables = CompositeDisposable()

    private val showPopUseCase: ShowPopUseCase
    private val feed: BuzzAdFeed // 존재 여부만 확인용으로 피드 사용

    private var inAppPopUseCase: BuzzAdInAppPopUseCase

    init {
        // With no config, a default one without a FeedConfig is used, so toPopConfig falls back to
        // the FeedConfig set on BuzzAdBenefit.
        val config = toPopConfig(inAppPopConfig ?: InAppPopConfig.Builder().build())
        val applicationContext = context.applicationContext

        // If no provider is registered under this key, this throws, so construction fails until
        // the provider exists.
        val popComponent = (Injection.providerMap["BuzzAdBenefit-pop"] as PopComponentProvider?)
            ?.getPopComponent(
                applicationContext,
                config
            ) ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")

        val benefitFeedConfig = BuzzAdBenefitBase.getInstance().config.getUnitConfig(FeedConfig::class.java)

        // The theme is stored only for a unit that differs from the global feed unit. When no
        // FeedConfig was given, both ids are equal and the global unit's theme is left unchanged.
        if (config.feedConfig.unitId != benefitFeedConfig?.unitId) {
            FeedThemeManager.set(
                config.feedConfig.unitId,
                BuzzAdFeedTheme.getDefault().also { it.apply(buzzAdInAppPopTheme) },
            )
        }

        showPopUseCase = popComponent.showPopUseCase()

        val popTheme = toPopTheme(buzzAdInAppPopTheme)
        // The same instance is passed on every show and used by hide(), so both act on one set of
        // view state.
        inAppPopUseCase = BuzzAdInAppPopUseCase(
            config,
            popTheme
        )

        feed = BuzzAdFeed.Builder()
            .feedConfig(config.feedConfig)
            .build()
    }

    private fun loadFeedAndShow(activity: Activity, container: ViewGroup?) {
        // A load success and a load error both still show the POP, so a failed feed load does not
        // stop it from appearing.
        if (feed.isAdAvailable) {
            showInAppPop(activity, container)
        } else {
            feed.load(object : BuzzAdFeed.FeedLoadListener {
                override fun onSuccess() {
                    showInAppPop(activity, container)
                }

                override fun onError(error: AdError) {
                    showInAppPop(activity, container)
                }
            })
        }
    }

    private fun showInAppPop(activity: Activity, container: ViewGroup?) {
        // Each call makes an entry point with a new random UUID, so each show gets its own id.
        val showInAppPopParam = ShowInAppPopParam(
            inAppPopUseCase = inAppPopUseCase,
            activity = activity,
            container = container,
            entryPoint = EntryPoint(
                EntryPoint.Type.IN_APP_POP,
                null,
                ParcelUuid(UUID.randomUUID())
            )
        )

        showPopUseCase.showInAppPop(showInAppPopParam)
    }

    /**
     * Removes the in-app POP view from the screen.
     */
    public fun hide() {
        inAppPopUseCase.hide()
        disposables.clear()
    }

    /**
     * Show the in-app POP view on the screen
     * @param activity [Activity] instance used to get the activity context
     * @param container [ViewGroup] instance that the in-app POP view will be located in
     */
    @JvmOverloads
    public fun show(activity: Activity, container: ViewGroup? = null) {
        loadFeedAndShow(activity, container)
    }

    private fun toPopConfig(inAppPopConfig: InAppPopConfig): PopConfig {
        // An explicit FeedConfig takes priority over the global one, and if neither exists this
        // throws. The preview interval and the anonymous message view class are copied as set; the
        // builder's defaults are 30 minutes and the default view class.
        val feedConfig = if (inAppPopConfig.feedConfig != null) {
            inAppPopConfig.feedConfig
        } else {
            BuzzAdBenefitBase.getInstance().config.getUnitConfig(
                FeedConfig::class.java,
            )
        } ?: throw IllegalStateException("FeedConfig must be set for InAppPopConfig")

        return PopConfig.Builder(feedConfig)
            .popMode(PopConfig.PopMode.IN_APP_POP)
            .previewIntervalInMillis(inAppPopConfig.previewIntervalInMillis)
            .popAnonymousMessageViewClass(inAppPopConfig.popAnonymousMessageViewClass)
            .build()
    }

    private fun toPopTheme(inAppPopTheme: BuzzAdInAppPopTheme): BuzzAdPopTheme {
        return BuzzAdPopTheme(inAppPopTheme)
            .iconResId(inAppPopTheme.iconResId)
            .rewardReadyIconResId(inAppPopTheme.rewardReadyIconResId)
    }

    /**
     * Builder class of [BuzzAdInAppPop].
     * @param context - [Context] instance.
     */
    public class Builder(context: Context) {
        private val context: Context
        private var buzzAdInAppPopTheme: BuzzAdInAppPopTheme
        private var inAppPopConfig: InAppPopConfig? = null

        init {
            this.context = context
            // The theme starts as the default built from the global theme. The config stays null
            // until it is set, and the constructor then uses a default config.
            buzzAdInAppPopTheme = BuzzAdInAppPopTheme.getDefault()
        }

        public fun theme(buzzAdInAppPopTheme: BuzzAdInAppPopTheme): Builder {
            this.buzzAdInAppPopTheme = buzzAdInAppPopTheme
            return this
        }

        public fun config(inAppPopConfig: InAppPopConfig): Builder {
            this.inAppPopConfig = inAppPopConfig
            return this
        }

        public fun build(): BuzzAdInAppPop {
            return BuzzAdInAppPop(context, buzzAdInAppPopTheme, inAppPopConfig)
        }
    }
}
