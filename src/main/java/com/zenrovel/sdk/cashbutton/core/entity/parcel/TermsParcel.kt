/*
 * Parcelable wrapper around one terms id string, with NAME kept as a fixed label constant beside
 * it.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TermsParcel(val id: String) : Parcelable {
    companion object {
        const val NAME: String = "parcel:terms"
    }
}
