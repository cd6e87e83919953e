/*
 * Parcelable data class for one exchange product: id, title, exchange and use amounts, image URL
 * and icon background resource. id and title are fixed, and the other fields can change after
 * construction.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExchangeProductParcel(
    val id: String = "",
    val title: String = "",
    var exchangeAmount: Int = 0,
    var useAmount: Int = 0,
    var imageUrl: String = "",
    var iconBgResId: Int = 0
) : Parcelable {

    companion object {
        const val NAME = "parcel:exchange-list"
    }
}
