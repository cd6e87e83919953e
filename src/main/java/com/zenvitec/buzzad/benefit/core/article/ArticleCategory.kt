/*
 * Fixed set of categories a caller may pass to ArticlesLoader.load.
 */
package com.zenvitec.buzzad.benefit.core.article

/** A category of articles; its name is what the article request sends. */
enum class ArticleCategory {
    NEWS,
    ENTERTAINMENT,
    SPORTS,
    LIFESTYLE,
    TECHNOLOGY,
    FINANCE
}
