package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * How an offerwall tab lists its sections.
 */
enum class OfferWallListType(val value: String) {
    MIX("mix");

    companion object {
        fun from(value: String): OfferWallListType = values().firstOrNull { it.value == value } ?: MIX
    }
}
