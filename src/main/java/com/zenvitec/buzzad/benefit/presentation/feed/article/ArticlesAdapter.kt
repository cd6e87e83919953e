/*
 * A subclass makes an ArticleViewHolder for each view type and later fills it with one
 * NativeArticle; the holder class is open so subclasses can add their own views.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.article

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle

/**
 * Makes and fills the feed's article rows.
 */
abstract class ArticlesAdapter {
    open class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder

    abstract fun onBindViewHolder(holder: ArticleViewHolder, nativeArticle: NativeArticle)
}
