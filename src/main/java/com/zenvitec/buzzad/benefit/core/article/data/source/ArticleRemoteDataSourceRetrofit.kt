/*
 * Fetches articles from the campaign API through Retrofit and turns the response into an
 * ArticleResult. fetchArticles builds a query map from the request and device context with
 * ParamsBuilder. It runs the call on the io scheduler and switches to the Android main thread. It
 * then unwraps the response's result, failing with a server-error ApiException when that result is
 * absent. Building the parameters and unwrapping the result are separate helpers, so either can
 * change without touching the Rx chain.
 */
package com.zenvitec.buzzad.benefit.core.article.data.source

import android.content.Context
import android.text.TextUtils
import com.zenvitec.buzzad.benefit.core.article.ArticleCategory
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleRequest
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleResponse
import com.zenvitec.buzzad.benefit.core.article.domain.model.ArticleResult
import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.core.network.CampaignServiceApi
import com.zenvitec.buzzad.benefit.core.network.ParamsBuilder
import com.zenvitec.dagger.base.qualifier.AppId
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Retrofit

class ArticleRemoteDataSourceRetrofit @Inject constructor(
    private val context: Context,
    @AppId private val appId: String,
    retrofit: Retrofit
) : ArticleDataSource {
    private val retrofit: Retrofit = retrofit

    override fun fetchArticles(articleRequest: ArticleRequest): Single<ArticleResult> {
        // Retrofit.create builds a fresh API proxy on every call, and because observeOn comes
        // before flatMap, the unwrapping in toArticleSingle runs on the main thread.
        return retrofit.create(CampaignServiceApi::class.java)
            .requestArticles(buildParams(articleRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { articleResponse ->
                toArticleSingle(this, articleResponse)
            }
    }

    private fun buildParams(articleRequest: ArticleRequest): Map<String, String> {
        val builder = ParamsBuilder(context)
        // The Anonymous key is added only for anonymous requests, before the shared chain, so a
        // non-anonymous request never gives the builder that key.
        if (articleRequest.anonymous) {
            builder.add(ParamsBuilder.Key.Anonymous, "true")
            BuzzLog.d("ArticleRequest", "Request articles anonymously")
        }
        // PlaceType is always "0" and Types is always the native-only JSON, while size is sent as
        // its decimal string, so a size of 10 becomes "10".
        return builder
            .add(ParamsBuilder.Key.OsVersion)
            .add(ParamsBuilder.Key.UserAgent)
            .add(ParamsBuilder.Key.AppId, appId)
            .add(ParamsBuilder.Key.UnitId, articleRequest.unitId)
            .add(ParamsBuilder.Key.SdkVersion)
            .add(ParamsBuilder.Key.AppVersionCode)
            .add(ParamsBuilder.Key.AppVersionName)
            .add(ParamsBuilder.Key.Locale)
            .add(ParamsBuilder.Key.TimeZone)
            .add(ParamsBuilder.Key.DeviceName)
            .add(ParamsBuilder.Key.PlaceType, "0")
            .add(ParamsBuilder.Key.Types, NATIVE_TYPE)
            .add(ParamsBuilder.Key.Size, articleRequest.size.toString())
            .categories(buildCategoryString(articleRequest.articleCategories))
            .userProfile(articleRequest.userProfile)
            .queryKey(articleRequest.queryKey)
            .compact()
            .build()
    }

    /**
     * A null or empty list yields null rather than an empty string; otherwise the entries'
     * toString values are joined with commas, so [A, B] gives "A,B".
     */
    private fun buildCategoryString(articleCategories: List<ArticleCategory?>?): String? {
        if (articleCategories == null || articleCategories.isEmpty()) {
            return null
        }
        return TextUtils.join(",", articleCategories)
    }

    companion object {
        private const val NATIVE_TYPE = "{\"NATIVE\":[]}"

        private fun toArticleSingle(
            source: ArticleRemoteDataSourceRetrofit,
            articleResponse: ArticleResponse
        ): SingleSource<out ArticleResult> {
            return Single.create { emitter: SingleEmitter<ArticleResult> ->
                emitResult(
                    articleResponse,
                    source,
                    emitter
                )
            }
        }

        private fun emitResult(
            articleResponse: ArticleResponse,
            source: ArticleRemoteDataSourceRetrofit,
            emitter: SingleEmitter<ArticleResult>
        ) {
            // A null result counts as a server error even when message and code arrived; otherwise
            // articles and queryKey are copied into a new ArticleResult.
            val result = articleResponse.result
            if (result == null) {
                emitter.onError(ApiException(ApiException.ErrorType.SERVER_ERROR))
            } else {
                emitter.onSuccess(
                    ArticleResult(result.articles, result.queryKey)
                )
            }
        }
    }
}
