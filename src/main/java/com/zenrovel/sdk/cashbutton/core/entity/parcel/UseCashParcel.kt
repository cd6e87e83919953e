/*
 * Parcelable holder of two mutable fields: a use-cash-menu flag that defaults to false and an
 * optional landing item id that defaults to null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UseCashParcel(
    var fromUseCashMenu: Boolean = false,
    var landingItemID: String? = null
) : Parcelable {
    companion object {
        const val NAME: String = "parcel:UseCashParcel"
    }
}
