/*
 * Builds cold Completables and a Single from the injected repositories, so nothing is sent until a
 * caller subscribes, for example through dispatch, which subscribes once and only logs failures.
 */
package com.zenvitec.buzzad.benefit.core.ad

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.EventUrlRepository
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.RewardRepository
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Sends a campaign's events to the ad server: its impression and click urls, and the reward
 * request after a click.
 */
class CampaignEventDispatcher {
    @Inject
    lateinit var eventUrlRepository: EventUrlRepository

    @Inject
    lateinit var rewardRepository: RewardRepository

    init {
        // Injection in init needs the SDK component, so instances can be made only once
        // BuzzAdBenefitBase is set up.
        BuzzAdBenefitBase.getInstance().component.inject(this)
    }

    fun requestImpression(impressionUrls: List<String>): Completable {
        // Merge subscribes to every url at once and completes when all do; an empty list completes
        // immediately, and the first failure fails the whole.
        return Completable.merge(impressionUrls.map { eventUrlRepository.requestEventUrl(it) })
    }

    fun requestClick(clickUrl: String?): Completable {
        // A null click url gives an already completed Completable.
        return clickUrl?.let { eventUrlRepository.requestEventUrl(it) } ?: Completable.complete()
    }

    fun requestReward(unitId: String, ad: Ad): Single<Int> = rewardRepository.requestReward(unitId, ad)

    companion object {
        /** Fire-and-forget: a failed event is logged only. */
        @JvmStatic
        fun dispatch(event: Completable) {
            event.subscribe({}, { BuzzLog.w("CampaignEventDispatcher", "event failed", it) })
        }
    }
}
