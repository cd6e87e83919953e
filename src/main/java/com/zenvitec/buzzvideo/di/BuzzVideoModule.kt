/*
 * Dagger module that builds the video player and the redux-style Store for one BuzzVideoScope. The
 * store gets every middleware added to the Set multibinding by the nested bind module, plus an
 * optional extra one from CustomOverlayProvider. Once the store exists, the player's event stream
 * is subscribed, so each player event is dispatched into the store; errors from that stream are
 * only logged. Both provider methods are scoped, so within one scope the store listens to the same
 * player instance that is injected elsewhere.
 */
package com.zenvitec.buzzvideo.di

import android.content.Context

import com.zenvitec.buzzvideo.CustomOverlayProvider
import com.zenvitec.buzzvideo.middlewares.AudioFocusMiddleware
import com.zenvitec.buzzvideo.middlewares.BackMiddleware
import com.zenvitec.buzzvideo.middlewares.BenefitControllerMiddleware
import com.zenvitec.buzzvideo.middlewares.ErrorHandlerMiddleware
import com.zenvitec.buzzvideo.middlewares.EventCallbackMiddleware
import com.zenvitec.buzzvideo.middlewares.LandingFullscreenMiddleware
import com.zenvitec.buzzvideo.middlewares.PlayerMiddleware
import com.zenvitec.buzzvideo.middlewares.RewardMiddleware
import com.zenvitec.buzzvideo.middlewares.TrackerMiddleware
import com.zenvitec.buzzvideo.middlewares.VideoLoaderMiddleware
import com.zenvitec.buzzvideo.player.VideoPlayer
import com.zenvitec.buzzvideo.player.exo.ExoVideoPlayer
import com.zenvitec.buzzvideo.reducers.BuzzVideoAppReducer
import com.zenvitec.buzzvideo.redux.BuzzVideoAppState
import com.zenvitec.buzzvideo.redux.Middleware
import com.zenvitec.buzzvideo.redux.PlayerEvents
import com.zenvitec.buzzvideo.redux.Store
import com.zenvitec.lib.BuzzLog

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * includes pulls in MiddlewareBindModule, which supplies the Set<Middleware> that providesStore
 * asks for.
 */
@Module(
    includes = [BuzzVideoModule.MiddlewareBindModule::class]
)
object BuzzVideoModule {
    const val TAG = "BuzzVideoModule"

    /**
     * ExoVideoPlayer is the VideoPlayer bound here; Context and the AdViewProvider must both be
     * resolvable from the component's graph.
     */
    @Provides
    @BuzzVideoScope
    fun providesPlayer(
        context: Context,
        adsViewProvider: ExoVideoPlayer.AdViewProvider
    ): VideoPlayer =
        ExoVideoPlayer(context, adsViewProvider = adsViewProvider)

    /**
     * A null customOverlayProvider, or one whose provideMiddleware returns null, adds nothing, and
     * the store runs with only the set members.
     */
    @Provides
    @BuzzVideoScope
    fun providesStore(
        player: VideoPlayer,
        middlewareSet: Set<@JvmSuppressWildcards Middleware<BuzzVideoAppState>>,
        initialBuzzVideoAppState: BuzzVideoAppState,
        customOverlayProvider: CustomOverlayProvider<BuzzVideoAppState>?
    ): Store<BuzzVideoAppState> {
        val reducer = BuzzVideoAppReducer()
        // The set is copied into a mutable list so the custom middleware can be appended; it
        // always ends up last in the list handed to Store.
        val middlewares = middlewareSet.toMutableList().apply {
            customOverlayProvider?.provideMiddleware()?.let { customMiddleware -> add(customMiddleware) }
        }

        val store = Store(
            reducer = reducer,
            middlewares = middlewares,
            initialState = initialBuzzVideoAppState
        )
        // subscribeOn only picks the thread the subscription is made on; unlike observeOn, it does
        // not move later emissions, so dispatch runs on whatever thread playerEvents emits from.
        player.playerEvents.subscribeOn(AndroidSchedulers.mainThread()).subscribe(
            { dispatchEvent(store, it) },
            { logError(it) }
        )
        return store
    }

    /**
     * Each PlayerEvents value is passed to dispatch unchanged, so player events go through the
     * same middlewares and reducer as UI actions.
     */
    private fun dispatchEvent(store: Store<BuzzVideoAppState>, events: PlayerEvents) {
        store.dispatch(events)
    }

    /**
     * An onError ends the Rx stream, so after this log no further player events reach the store.
     */
    private fun logError(e: Throwable) {
        BuzzLog.e(TAG, e)
    }

    @Module
    abstract class MiddlewareBindModule {
        @Binds
        @IntoSet
        abstract fun bindsPlayerMiddleware(playerMiddleware: PlayerMiddleware<BuzzVideoAppState>): @JvmSuppressWildcards Middleware<BuzzVideoAppState>

        @Binds
        @IntoSet
        abstract fun bindsVideoLoaderMiddleware(videoLoaderMiddleware: VideoLoaderMiddleware<BuzzVideoAppState>): @JvmSuppressWildcards Middleware<BuzzVideoAppState>

        /**
         * BenefitControllerMiddleware and LandingFullscreenMiddleware are bound as concrete
         * Middleware<BuzzVideoAppState> rather than generic over T.
         */
        @Binds
        @IntoSet
        abstract fun bindsBenefitControllerMiddleware(benefitControllerMiddleware: BenefitControllerMiddleware): @JvmSuppressWildcards Middleware<BuzzVideoAppState>

        @Binds
        @IntoSet
        abstract fun bindsBackMiddleware(backMiddleware: BackMiddleware<BuzzVideoAppState>): @JvmSuppressWildcards Middleware<BuzzVideoAppState>

        @Binds
        @IntoSet
        abstract fun bindsTrackerMiddleware(trackerMiddleware: TrackerMiddleware<BuzzVideoAppState>): @JvmSuppressWildcards Middleware<BuzzVideoAppState>

        @Binds
        @IntoSet
        abstract fun bindsErrorHandlerMiddleware(errorHandlerMiddleware: ErrorHandlerMiddleware<BuzzVideoAppState>): @JvmSuppressWildcards Middleware<BuzzVideoAppState>

        @Binds
        @IntoSet
        abstract fun bindsEventCallbackMiddleware(eventCallbackMiddleware: EventCallbackMiddleware<BuzzVideoAppState>): @JvmSuppressWildcards Middleware<BuzzVideoAppState>

        @Binds
        @IntoSet
        abstract fun bindsAudioFocusMiddleware(audioFocusMiddleware: AudioFocusMiddleware<BuzzVideoAppState>): @JvmSuppressWildcards Middleware<BuzzVideoAppState>

        @Binds
        @IntoSet
        abstract fun bindsRewardMiddleware(rewardMiddleware: RewardMiddleware<BuzzVideoAppState>): @JvmSuppressWildcards Middleware<BuzzVideoAppState>

        @Binds
        @IntoSet
        abstract fun bindsLandingFullscreenMiddleware(landingFullscreenMiddleware: LandingFullscreenMiddleware): @JvmSuppressWildcards Middleware<BuzzVideoAppState>
    }
}
