/*
 * Immutable record of one terms item: its numeric type, agreement flag and text.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.account.item

data class TermsEntity(
    val type: Int,
    val agree: Boolean,
    val content: String,
)
