/*
 * Preloads feed items for every request in the feed remote config, after checking privacy consent
 * and that no preload is running. preload builds a chain that fetches the remote config on the io
 * scheduler, resets the loader for feedConfig, starts one refresh fetch per request and folds
 * their outcomes in judgePreloadResult. preload and the chain share the isPreloading flag, which
 * is set while the chain is built and cleared in doFinally. The whole preload fails only when
 * every request fails.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.lib.BuzzLog

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PreloaderUseCase @Inject constructor(
    var feedConfig: FeedConfig,
    var privacyPolicyManager: PrivacyPolicyManager,
    var feedRemoteConfigService: FeedRemoteConfigService,
    var feedItemLoaderManager: FeedItemLoaderManager
) {
    private val compositeDisposable = CompositeDisposable()
    private var isPreloading = false

    /**
     * Consent is checked before the busy flag, so without consent the caller gets the privacy
     * error even during a running preload, and the flag is left untouched.
     */
    fun preload(): Completable =
        if (privacyPolicyManager.isConsentGranted.not()) {
            BuzzLog.w(
                TAG,
                "Fail to preload:" + "Privacy Policy is not accepted."
            )
            Completable.error(
                AdError(
                    IllegalStateException(
                        "Failed to Load ads: Privacy Policy is not accepted."
                    )
                )
            )
        } else {
            if (isPreloading.not()) {
                runPreload()
            } else {
                BuzzLog.w(
                    TAG,
                    "Fail to preload: Already preloading"
                )
                Completable.error(AdError(ApiException.ErrorType.WAITING_FOR_RESPONSE))
            }
        }

    private fun runPreload(): Completable {
        // The flag is set when the Completable is built, not when it is subscribed, so a second
        // preload call right after this one gets WAITING_FOR_RESPONSE.
        isPreloading = true
        return feedRemoteConfigService
            .getFeedRemoteConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { logRemoteConfigError(it) }
            .flatMapCompletable { preloadRemoteConfig(it) }
            .doFinally { clearPreloadingFlag() }
    }

    private fun logRemoteConfigError(error: Throwable) {
        BuzzLog.e(TAG, "Failed to load FeedRemoteConfigRecord", error)
    }

    private fun clearPreloadingFlag() {
        this.isPreloading = false
    }

    private fun preloadRemoteConfig(remoteConfig: FeedRemoteConfig): CompletableSource {
        // The loader is reset once before any request starts, so every request below runs against
        // the same freshly reset loader.
        val feedListItemLoader = getPreloadItemLoader()
        val requestList = getRequestList(remoteConfig)

        return judgePreloadResult(
            requestList
                .map { preloadRequest(feedListItemLoader, it) }
        )
    }

    private fun preloadRequest(
        feedListItemLoader: FeedListItemLoader,
        preloadableFeedItem: FeedRequestData?
    ) = fetchFeed(
        feedListItemLoader,
        preloadableFeedItem?.revenueTypes,
        preloadableFeedItem?.categories,
        preloadableFeedItem?.cpsCategories,
        preloadableFeedItem?.shouldLoadArticle ?: false
    )

    private fun getPreloadItemLoader() =
        feedItemLoaderManager.getFeedListItemLoader(feedConfig).also { it.reset() }

    private fun getRequestList(remoteConfig: FeedRemoteConfig) = remoteConfig.allRequestData

    /**
     * Each fetch becomes a Single that always succeeds with a success or failed marker, so one
     * failing fetch cannot end the zip early, and zip keeps list order. For example, three fetches
     * where only the second fails give Success, Failed, Success and the result completes. If all
     * three fail, it errors with the first one's throwable.
     */
    fun judgePreloadResult(results: List<Completable>): Completable =
        if (results.isEmpty()) Completable.complete() else results.map { completable ->
            completable
                .andThen(Single.defer { successResultSource() })
                .onErrorReturn { it.toFailedResult() }
        }.run {
            // An empty list never reaches the zip, so the map and throw never run and the
            // Completable just completes.
            Single.zip(this) { resultArray ->
                @Suppress("UNCHECKED_CAST")
                resultArray.toList() as List<PreloadFeedResult>
            }
        }.map { it.throwIfAnyFailed() }
            .ignoreElement()

    /**
     * Always fetches with refresh true, and ignoreElement drops the loaded list, so callers only
     * learn whether the fetch succeeded.
     */
    private fun fetchFeed(
        feedListItemLoader: FeedListItemLoader,
        adRevenueTypes: Array<out String>?,
        categories: Array<out String>?,
        cpsCategories: Array<out String>?,
        isContentNeeded: Boolean
    ) = feedListItemLoader
        .fetch(
            true,
            adRevenueTypes,
            categories,
            cpsCategories,
            isContentNeeded
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .ignoreElement()
        .doOnError { logFetchError(it) }

    private fun logFetchError(error: Throwable?) {
        BuzzLog.w(TAG, "Fail to get Feed items:$error")
    }

    /**
     * Throws only when every result is a failure, so one success is enough for the preload to
     * succeed. failedList[0] exists here because judgePreloadResult returns before zipping an
     * empty list.
     */
    private fun List<PreloadFeedResult>.throwIfAnyFailed() {
        val failedList = this.filterIsInstance<PreloadFeedResultFailed>()
        if (this.size == failedList.size) {
            throw failedList[0].throwable
        }
    }

    private fun successResultSource() = Single.just<PreloadFeedResult>(PreloadFeedResultSuccess())

    private fun Throwable.toFailedResult(): PreloadFeedResult = PreloadFeedResultFailed(this)

    private sealed class PreloadFeedResult

    private class PreloadFeedResultSuccess : PreloadFeedResult()

    private class PreloadFeedResultFailed(val throwable: Throwable) : PreloadFeedResult()

    companion object {
        private const val TAG = "PreloaderUseCase"
    }
}
