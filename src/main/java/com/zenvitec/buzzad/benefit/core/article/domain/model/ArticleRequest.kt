/*
 * Carries the inputs for one article fetch; size is sent as its string value, and a null or empty
 * category list produces no joined category string.
 */
package com.zenvitec.buzzad.benefit.core.article.domain.model

import com.zenvitec.buzzad.benefit.core.article.ArticleCategory
import com.zenvitec.buzzad.benefit.core.models.UserProfile

data class ArticleRequest(
    val unitId: String,
    val size: Int,
    val anonymous: Boolean,
    val userProfile: UserProfile?,
    val queryKey: String?,
    val articleCategories: List<ArticleCategory>?
)
