/*
 * Injects the ArticleRepository from the shared component on every load, builds an ArticleRequest
 * from the unit, size, page key, categories and current user profile, and reports the result or
 * error through the listener.
 */
package com.zenvitec.buzzad.benefit.core.article

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleRequest
import com.zenvitec.buzzad.benefit.core.article.domain.repository.ArticleRepository
import com.zenvitec.buzzad.benefit.core.models.Article
import com.zenvitec.buzzad.benefit.core.network.ApiException
import javax.inject.Inject

/**
 * Loads the articles of one unit.
 */
class ArticlesLoader(private val unitId: String) {
    @Inject
    lateinit var articleRepository: ArticleRepository

    interface OnArticlesLoadedListener {
        fun onArticlesLoaded(articles: Collection<Article>, queryKey: String?)
        fun onError(error: Throwable)
    }

    fun load(
        listener: OnArticlesLoadedListener,
        size: Int,
        queryKey: String? = null,
        categories: List<ArticleCategory>? = null
    ) {
        val base = BuzzAdBenefitBase.getInstance()
        base.component.inject(this)
        val profile = base.core.userProfile
        // The third argument is true when there is no profile or the profile has no session key.
        articleRepository.fetchArticles(
            ArticleRequest(unitId, size, profile?.sessionKey == null, profile, queryKey, categories)
        ).subscribe({ result ->
            val articles = result.articles
            // A null or empty article list becomes an EMPTY_RESPONSE error; other failures reach
            // the listener unwrapped.
            if (articles.isNullOrEmpty()) listener.onError(ApiException(ApiException.ErrorType.EMPTY_RESPONSE))
            else listener.onArticlesLoaded(articles, result.queryKey)
        }, { listener.onError(it) })
    }
}
