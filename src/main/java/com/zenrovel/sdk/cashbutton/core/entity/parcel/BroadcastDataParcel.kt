/*
 * Parcelable payload for a broadcast: a data type, a landing type and a landing detail string,
 * with the parcel code generated by @Parcelize.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.entity.base.AppBroadcastDataType
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so building it with no arguments sets both types to NONE.
 */
@Parcelize
data class BroadcastDataParcel(
    val broadcastDataType: AppBroadcastDataType = AppBroadcastDataType.NONE,
    val landingType: AppLandingType = AppLandingType.NONE,
    val landingDetail: String = ""
) : Parcelable {

    companion object {
        const val NAME = "parcel:broadcast"
    }
}
