/*
 * Gson shape of the article API envelope; only result is read, and a null result signals a server
 * error.
 */
package com.zenvitec.buzzad.benefit.core.article.domain.model

import com.google.gson.annotations.SerializedName

data class ArticleResponse(
    @SerializedName("message")
    val message: String,

    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("result")
    val result: ArticleResult?
)
