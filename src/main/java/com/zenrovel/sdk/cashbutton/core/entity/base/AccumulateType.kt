/*
 * Maps an integer accumulation code to one of three constants, with any unknown code becoming
 * NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

enum class AccumulateType(val value: Int) {
    NONE(0), TYPE1(1), TYPE2(2);

    fun equals(other: Int): Boolean = this.value == other

    companion object {
        fun from(value: Int): AccumulateType = AccumulateType.values().firstOrNull { it.value == value } ?: NONE
    }
}
