/*
 * Maps integer box view codes to box kinds, and any unmatched code becomes CASH_BOX.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

enum class BoxViewType(val value: Int) {
    CASH_BOX(0), POP_POP_BOX(1), ATTENDANCE_BOX(2);

    companion object {
        fun from(value: Int): BoxViewType = BoxViewType.values().firstOrNull { it.value == value } ?: CASH_BOX
    }
}
