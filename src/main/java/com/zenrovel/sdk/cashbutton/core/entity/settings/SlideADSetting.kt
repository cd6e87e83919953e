/*
 * Immutable pair of counts, overCount and benefitOverCount, compared by value.
 */
package com.zenrovel.sdk.cashbutton.core.entity.settings

internal data class SlideADSetting(
    val overCount: Int,
    val benefitOverCount: Int
)
