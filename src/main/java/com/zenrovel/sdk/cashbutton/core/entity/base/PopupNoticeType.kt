/*
 * Maps integer popup notice codes to constants, and since there is no NONE entry, unmatched codes
 * such as zero become ONETIME.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class PopupNoticeType(val value: Int) {
    ONETIME(1),
    TODAY(2),
    NEVER(3);

    fun equals(other: Int): Boolean = this.value == other

    companion object {
        fun from(value: Int): PopupNoticeType = PopupNoticeType.values().firstOrNull { it.value == value } ?: ONETIME
    }
}
