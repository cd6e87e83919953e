/*
 * Picks at run time between an SdkFeedGame backed by the BuzzRoulette library and an inert
 * fallback. getBuzzRoulette checks by class loading whether the library is present and builds a
 * new anonymous object on each call. The real object forwards every call to BuzzRoulette's static
 * methods and wraps the start listener. The fallback reports that it is neither integrated nor
 * available and ignores init, setters and start. Its launch emits false and its
 * getNotificationCount emits an error.
 */
package com.zenvitec.buzzad.benefit.interactor

import android.app.Activity
import android.app.Application
import android.content.Context
import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.presentation.feed.game.FeedGameStartListener
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzroulette.BuzzRoulette
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single

internal object BuzzRouletteInteractor {
    @JvmStatic
    fun getBuzzRoulette(): SdkFeedGame {
        // The class-loading check is repeated on every call and nothing is cached, so each caller
        // gets a fresh instance.
        return if (!isBuzzRouletteIntegrated()) {
            buildUnintegratedGame()
        } else {
            buildBuzzRoulette()
        }
    }

    private fun buildBuzzRoulette() = object : SdkFeedGame {
        override fun isIntegrated(): Boolean = true

        override fun setZenvitecEnabled(isEnabled: Boolean) {
            BuzzRoulette.setZenvitecEnabled(isEnabled)
        }

        override fun isAvailable(): Boolean = BuzzRoulette.isAvailable()

        override fun isProfileSet(): Boolean = BuzzRoulette.isProfileSet()

        override fun start(activity: Activity, listener: FeedGameStartListener?) {
            // The nullable listener is wrapped in BuzzRouletteStartListener before the library
            // receives it.
            BuzzRoulette.start(activity, BuzzRouletteStartListener(listener))
        }

        override fun init(application: Application, appId: String) {
            BuzzRoulette.initialize(application, appId)
        }

        // Sends externalId, the adid and extra serialized to JSON text with JsonElement.toString;
        // for example, an object with a = 1 becomes the string {"a":1}.
        override fun setProfile(externalProfile: ExternalProfile, adid: String) {
            BuzzRoulette.setProfile(
                externalProfile.externalId,
                adid,
                externalProfile.extra.toString()
            )
        }

        override fun getNotificationCount(): Single<Int> {
            return BuzzRoulette.getAvailableTicketCount()
        }

        override fun launch(context: Context): Single<Boolean> {
            return BuzzRoulette.launch(context)
        }
    }

    private fun buildUnintegratedGame() = object : SdkFeedGame {
        override fun isIntegrated(): Boolean = false

        override fun setZenvitecEnabled(isEnabled: Boolean) = Unit

        override fun isAvailable(): Boolean = false

        override fun isProfileSet(): Boolean = false

        override fun init(application: Application, appId: String) {
        }

        override fun setProfile(externalProfile: ExternalProfile, adid: String) = Unit

        override fun getNotificationCount(): Single<Int> {
            // The supplier throws, and Single.error with a Callable catches that and delivers the
            // thrown Throwable to onError when the Single is subscribed.
            return Single.error {
                throw Throwable("BuzzRoulette not integrated")
            }
        }

        override fun launch(context: Context): Single<Boolean> {
            // Completes normally with false rather than an error, so callers of the fallback need
            // no error handler here.
            return Single.just(false)
        }

        override fun start(activity: Activity, listener: FeedGameStartListener?) {}
    }

    private fun isBuzzRouletteIntegrated(): Boolean {
        // If the library is not on the classpath, resolving the class literals or calling
        // Class.forName fails with either an Error or an exception. That is why Throwable is
        // caught, not Exception.
        return try {
            Class.forName(com.zenvitec.buzzroulette.BuildConfig::class.java.name)
            Class.forName(BuzzRoulette::class.java.name)

            true
        } catch (e: Throwable) {
            BuzzLog.d(this::class.java.name, "BuzzRoulette not integrated")
            false
        }
    }
}
