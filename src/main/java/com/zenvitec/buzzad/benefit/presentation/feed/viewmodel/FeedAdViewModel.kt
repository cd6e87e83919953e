/*
 * Keeps one tab's list across view recreation. The fragment sets the request, calls loadFirst
 * once, and then calls load for refreshes and paging. Results and failures reach LiveData on the
 * main thread, and a busy flag lets only one fetch run at a time.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedBannerProviderLoader
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedSdkAdsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedListItemLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * One feed tab's list: its items page by page for the tab's request (and the filter picked), the
 * load error, and the privacy consent the list waits for.
 */
class FeedAdViewModel(
    private val context: Context,
    private val privacyPolicyUseCase: PrivacyPolicyUseCase,
    val feedSdkAdsLoader: FeedSdkAdsLoader,
    val feedBannerProviderLoader: FeedBannerProviderLoader,
    private val feedListItemLoader: FeedListItemLoader,
    val totalRewardUseCase: TotalRewardUseCase,
    private val feedRemoteConfigService: FeedRemoteConfigService,
) : ViewModel() {
    /**
     * Holds every fetch's subscription so that onCleared can dispose the ones still running.
     */
    private val disposables = CompositeDisposable()
    private val _items = MutableLiveData<List<FeedListItem>>()
    private val _error = MutableLiveData<Throwable?>()
    /**
     * Used until the fragment sets the tab's request: every item, with articles.
     */
    private var requestData = FeedRequestData(null, null, null, true)
    /**
     * True while a fetch runs; load returns at once in that state, so hitting the list's end
     * repeatedly starts only one page fetch.
     */
    private var loading = false

    val items: LiveData<List<FeedListItem>> get() = _items
    val error: LiveData<Throwable?> get() = _error

    fun isPrivacyPolicyGranted(): Boolean = privacyPolicyUseCase.isAccepted()

    /** The tab's request; a filter narrows it to one category. */
    fun setRequestData(requestData: FeedRequestData) {
        this.requestData = requestData
    }

    /** The cached items of the tab's request (those a preload fetched), else the first page. */
    fun loadFirst() {
        // Reads the cache synchronously on the caller's thread, using the current request's
        // filters.
        val cached = feedListItemLoader.loadCache(false, requestData.revenueTypes, requestData.categories,
            requestData.cpsCategories, requestData.shouldLoadArticle)
        // A non-empty cache is shown without any fetch; an empty one counts as nothing loaded and
        // fetches the first page.
        if (cached.isNotEmpty()) _items.value = cached else load(true)
    }

    /** [refresh] starts over from the first page, else the next page is added. */
    fun load(refresh: Boolean) {
        if (loading) return
        loading = true
        // Fetches on the io scheduler and delivers on the main thread, where LiveData values may
        // be set; doFinally clears the busy flag after success, error or disposal.
        disposables.add(feedListItemLoader.fetch(refresh, requestData.revenueTypes, requestData.categories,
            requestData.cpsCategories, requestData.shouldLoadArticle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = false }
            .subscribe({
                // A success clears any earlier error, which hides the fragment's error view.
                _error.value = null
                // A refresh replaces the list; otherwise the page is appended, so 20 shown items
                // plus a page of 10 give 30.
                _items.value = if (refresh) it else _items.value.orEmpty() + it
                // The list has changed, so the total reward is recomputed.
                totalRewardUseCase.notifyDataChanged()
            }, { _error.value = it }))
    }

    override fun onCleared() {
        // Disposes running fetches so that no result reaches LiveData after the view model is
        // gone.
        disposables.clear()
    }
}
