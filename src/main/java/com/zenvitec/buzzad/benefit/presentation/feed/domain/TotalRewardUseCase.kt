/*
 * Keeps the sum of available rewards over the cached feed items in a BehaviorSubject, so
 * subscribers see each new total and late subscribers get the latest one at once. Both update
 * paths read the repository cache with no filters and articles off, getting the repository from
 * the loader anew on each call. notifyDataChanged does this asynchronously, while invoke blocks
 * and then returns the total.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository
import com.zenvitec.lib.BuzzLog

import io.reactivex.subjects.BehaviorSubject

class TotalRewardUseCase(private val feedItemRepositoryLoader: FeedItemRepositoryLoader) {
    val totalReward: BehaviorSubject<Int> = BehaviorSubject.create()

    fun notifyDataChanged() {
        feedItemRepositoryLoader.loadRepository().loadCache(
            FeedLoadRequest(
                false,
                null,
                null,
                null,
                false
            )
        ).subscribe({ updateTotalReward(it) }, { logRewardError(it) })
    }

    fun invoke(): Int {
        runCatching {
            feedItemRepositoryLoader.loadRepository().loadCache(
                FeedLoadRequest(
                    false,
                    null,
                    null,
                    null,
                    false
                )
            ).blockingGet().apply { updateTotalReward(this) }
        }.onFailure { logRewardError(it) }

        // After a failed read this returns the last total pushed, or 0 if none was ever pushed.
        return totalReward.value ?: 0
    }

    private fun updateTotalReward(feedList: List<FeedListItem>) {
        totalReward.onNext(calculateTotalReward(feedList))
    }

    /**
     * Only NativeAdHolder items count. For example, native ads with rewards 10 and 5 plus any
     * other items sum to 15.
     */
    private fun calculateTotalReward(feedList: List<FeedListItem>): Int =
        feedList.sumOf {
            when (it) {
                is FeedListItem.NativeAdHolder -> it.nativeAd.availableReward
                else -> 0
            }
        }

    private fun logRewardError(error: Throwable) {
        BuzzLog.d(TAG, "Failed to calculate total reward")
    }

    companion object {
        private const val TAG = "TotalRewardUseCase"
    }

    interface FeedItemRepositoryLoader {
        fun loadRepository(): FeedItemRepository
    }
}
