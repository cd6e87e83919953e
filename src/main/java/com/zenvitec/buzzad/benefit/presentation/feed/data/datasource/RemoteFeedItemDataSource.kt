/*
 * Ads and articles load as two Singles joined by zip, with ads placed first in the page. Their
 * listener callbacks write the paging keys and end flags that the next load reads. Failures are
 * turned into values, a failed Result for ads and an empty list for articles, so zip always waits
 * for both sides before it decides the page.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.article.ArticleCategory
import com.zenvitec.buzzad.benefit.core.article.ArticlesLoader
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.Article
import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.Single

/**
 * The feed unit's ads and articles from the ad server, of the categories asked. A refresh asks the
 * first page; later loads ask the next page of ads and of articles with the query key each last
 * answer gave. The page fails only when the ads failed and no article came.
 */
class RemoteFeedItemDataSource(
    private val feedConfig: FeedConfig,
    private val unitManager: UnitManager
) : FeedItemDataSource {
    /**
     * This paging state carries over between calls. A null key with its ended flag set means the
     * last answer gave no next page, so that side is skipped until reset.
     */
    private var articlesQueryKey: String? = null
    private var articlesEnded = false
    private var adsQueryKey: String? = null
    private var adsEnded = false

    override fun load(
        refresh: Boolean,
        revenueTypes: Array<String>,
        categories: Array<String>,
        cpsCategories: Array<String>,
        loadArticles: Boolean
    ): Single<List<FeedListItem>> {
        if (refresh) reset()
        // Uses the config registered in UnitManager for this unit id when there is one, and
        // otherwise the feed config itself.
        val unitId = (unitManager.getUnitConfig(feedConfig.unitId, FeedConfig::class.java) ?: feedConfig).unitId
        // Once ads have ended, a successful empty list stands in for them, so a page with no
        // articles is then empty rather than an error.
        val ads = if (adsEnded) Single.just(Result.success(emptyList())) else loadAds(unitId, refresh, categories)
        val articles = if (loadArticles && !articlesEnded) loadArticles(unitId, categories) else Single.just(emptyList())
        // For example, if ads fail and 3 articles arrive, the page is those 3 articles; if ads
        // fail and no article arrives, the ad error is thrown.
        return Single.zip(ads, articles) { adsResult, articleItems ->
            val adItems = adsResult.getOrElse { error -> if (articleItems.isEmpty()) throw error else emptyList() }
            adItems + articleItems
        }
    }

    private fun loadAds(unitId: String, refresh: Boolean, categories: Array<String>): Single<Result<List<FeedListItem>>> =
        Single.create { emitter ->
            AdsLoader(unitId).load(object : AdsLoader.OnAdsLoadedListener {
                // A callback that gives no key counts as the last page.
                override fun onAdsLoaded(ads: Collection<Ad>) = onAdsLoaded(ads, null)

                override fun onAdsLoaded(ads: Collection<Ad>, queryKey: String?) {
                    adsQueryKey = queryKey
                    adsEnded = queryKey == null
                    emitter.onSuccess(Result.success(ads.map { ad ->
                        if (ad.isCps) FeedListItem.CpsAd(NativeAd(unitId, ad)) else FeedListItem.NativeAdHolder(NativeAd(unitId, ad))
                    }))
                }

                // Ends ad paging, so later loads skip ads until reset. Emitting a failed Result
                // instead of calling onError keeps zip waiting for the articles.
                override fun onError(adError: AdError) {
                    adsEnded = true
                    emitter.onSuccess(Result.failure(adError))
                }
            }, AdRequestConfig.Builder().count(ADS_PAGE_SIZE).refresh(refresh)
                .categories(categories.toList().ifEmpty { null }).queryKey(adsQueryKey).build())
        }

    private fun loadArticles(unitId: String, categories: Array<String>): Single<List<FeedListItem>> =
        Single.create { emitter ->
            val articleCategories = categories.mapNotNull { name -> ArticleCategory.values().firstOrNull { it.name == name } }
            ArticlesLoader(unitId).load(object : ArticlesLoader.OnArticlesLoadedListener {
                override fun onArticlesLoaded(articles: Collection<Article>, queryKey: String?) {
                    articlesQueryKey = queryKey
                    articlesEnded = queryKey == null
                    emitter.onSuccess(articles.map { FeedListItem.Article(NativeArticle(unitId, it)) })
                }

                // An article error ends article paging and reads as no articles, so on its own it
                // can never fail the page.
                override fun onError(error: Throwable) {
                    articlesEnded = true
                    emitter.onSuccess(emptyList())
                }
            }, ARTICLES_PAGE_SIZE, articlesQueryKey, articleCategories.ifEmpty { null })
        }

    override fun reset() {
        articlesQueryKey = null
        articlesEnded = false
        adsQueryKey = null
        adsEnded = false
    }

    override fun save(feedListItems: List<FeedListItem>) {
        // the server keeps its own items
    }

    companion object {
        /**
         * These are the counts each loader is asked for per page: 5 ads and 10 articles make a
         * 15-item page when both sides fill their count.
         */
        private const val ADS_PAGE_SIZE = 5
        private const val ARTICLES_PAGE_SIZE = 10
    }
}
