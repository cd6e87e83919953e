/*
 * Passes both row calls unchanged to the design given at construction, so a caller changes how
 * rows look by supplying an ArticlesAdapterDesign instead of subclassing; the design must bind the
 * holders it made itself.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.article

import android.view.ViewGroup
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle

/**
 * The SDK's own article rows, drawn by a design (the original one unless another is given).
 */
open class DefaultArticlesAdapter @JvmOverloads constructor(
    private val design: ArticlesAdapterDesign = DefaultArticlesAdapterOriginal(),
) : ArticlesAdapter() {
    /**
     * The same two calls as ArticlesAdapter, taken as an interface.
     */
    interface ArticlesAdapterDesign {
        fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder

        fun onBindViewHolder(holder: ArticleViewHolder, nativeArticle: NativeArticle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder =
        design.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ArticleViewHolder, nativeArticle: NativeArticle) =
        design.onBindViewHolder(holder, nativeArticle)
}
