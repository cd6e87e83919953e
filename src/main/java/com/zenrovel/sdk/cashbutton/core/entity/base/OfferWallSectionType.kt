/*
 * Maps an integer section code to in-progress or completed, and any unmatched code becomes
 * INPROGRESS.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class OfferWallSectionType(val value: Int) {
    INPROGRESS(0), COMPLETED(1);

    companion object {
        fun from(value: Int): OfferWallSectionType = OfferWallSectionType.values().firstOrNull { it.value == value } ?: INPROGRESS
    }
}
