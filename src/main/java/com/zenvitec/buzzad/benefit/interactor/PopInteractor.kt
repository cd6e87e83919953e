/*
 * Java-callable static helpers for the optional pop module. They build its default config from a
 * FeedConfig, check a BuzzAdBenefitConfig for a PopConfig, detect by class loading whether the
 * module is present, and register or fetch its provider in Injection.providerMap. initPopProvider
 * must run before getPopProvider can return non-null, and both use the key "BuzzAdBenefit-pop".
 */
package com.zenvitec.buzzad.benefit.interactor

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.config.UnitConfig
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitPopProvider
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog

object PopInteractor {
    const val TAG = "PopInteractor"

    @JvmStatic
    fun makeDefaultPopConfig(feedConfig: FeedConfig): UnitConfig {
        return PopConfig.defaultPopConfig(feedConfig)
    }

    @JvmStatic
    fun hasPopConfig(config: BuzzAdBenefitConfig): Boolean {
        return config.getUnitConfig(PopConfig::class.java) != null
    }

    @JvmStatic
    fun isPopIntegrated(): Boolean {
        // Uses the same check as the roulette interactor: a missing module can fail with an Error
        // while its class literal is resolved, so Throwable is caught.
        return try {
            Class.forName(com.zenvitec.buzzad.benefit.pop.BuildConfig::class.java.name)
            Class.forName(BuzzAdPop::class.java.name)
            true
        } catch (e: Throwable) {
            BuzzLog.d(TAG, "Pop is not integrated.")

            false
        }
    }

    @JvmStatic
    fun initPopProvider(buzzAdBenefitProvider: BuzzAdBenefitProvider) {
        if (!isPopIntegrated()) {
            return
        }
        val popProvider = BuzzAdBenefitPopProvider(buzzAdBenefitProvider)
        // Replaces any provider already stored under this key, so after repeated calls only the
        // last one is kept.
        Injection.providerMap["BuzzAdBenefit-pop"] = popProvider
    }

    @JvmStatic
    fun getPopProvider(): BuzzAdBenefitPopProvider? {
        if (!isPopIntegrated()) {
            return null
        }
        // The cast to a nullable type gives null when nothing is registered. It throws
        // ClassCastException if an object of another type is stored under the key.
        return Injection.providerMap["BuzzAdBenefit-pop"] as BuzzAdBenefitPopProvider?
    }
}
