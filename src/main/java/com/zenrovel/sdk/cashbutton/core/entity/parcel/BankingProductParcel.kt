/*
 * Parcelable data class carrying one banking product's name, won and cash amounts, icon URL and
 * icon background resource; @Parcelize generates its parcel code.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BankingProductParcel(
    val name: String = "",
    var won: Int = 0,
    var cash: Int = 0,
    var iconUrl: String = "",
    var iconBgResId: Int = 0
) : Parcelable {

    companion object {
        const val NAME = "parcel:banking-list"
    }
}
