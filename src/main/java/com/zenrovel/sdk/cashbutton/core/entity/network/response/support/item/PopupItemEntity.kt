/*
 * Immutable holder for one popup in a support response; every field is non-null, with its display
 * type from PopupNoticeType.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item

import com.zenrovel.sdk.cashbutton.core.entity.base.PopupNoticeType

internal data class PopupItemEntity(
    val popupID: String,
    val title: String,
    val imageUrl: String,
    val landing: String,
    val landingDetail: String,
    val displayType: PopupNoticeType
)
