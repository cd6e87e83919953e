/*
 * Models the feed list's rows as a sealed hierarchy that adapters can match exhaustively, gives
 * every row a key built from its kind and id, and splits view types into campaign rows and
 * interface rows.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain.model

import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

/**
 * One row of the feed list: an ad (a CPS ad is a product ad) or an article.
 */
sealed class FeedListItem {
    abstract val key: String

    abstract class AdHolder(val ad: Ad) : FeedListItem() {
        /**
         * The kind prefix keeps an ad and an article with the same id apart: id 7 gives ad:7 and
         * article:7.
         */
        override val key: String get() = "ad:" + ad.id
    }

    open class NativeAdHolder(val nativeAd: NativeAd) : AdHolder(nativeAd.ad)

    class CpsAd(nativeAd: NativeAd) : NativeAdHolder(nativeAd)

    class Article(val nativeArticle: NativeArticle) : FeedListItem() {
        override val key: String get() = "article:" + nativeArticle.article.id
    }

    companion object {
        const val VIEW_TYPE_AD = 0
        const val VIEW_TYPE_ARTICLE = 1

        /** The header, filter, error and other rows that are no campaign take the types from 100 on. */
        const val VIEW_TYPE_UI_FIRST = 100

        /**
         * VIEW_TYPE_AD (0) and VIEW_TYPE_ARTICLE (1) give false; 100 and anything above it give
         * true.
         */
        @JvmStatic
        fun isUiViewType(viewType: Int): Boolean = viewType >= VIEW_TYPE_UI_FIRST
    }
}
