/*
 * One ticket slot: an optional number, a short weekday label and whether that slot can be drawn.
 */
package com.zenvitec.buzzad.benefit.pop.potto.model

data class PottoItem(
        val number: Int?,
        val date: String,
        val drawable: Boolean
)
