/*
 * Wraps a single roulette ID so it can travel in a Parcel as one string, rebuilt through CREATOR.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

internal data class RouletteParcel(
    val rouletteID: String
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.rouletteID)
    }

    companion object {

        internal const val NAME: String = "parcel:roulette-view"

        @JvmField
        val CREATOR: Parcelable.Creator<RouletteParcel> = object : Parcelable.Creator<RouletteParcel> {
            // Reads the one string written by writeToParcel, and the !! throws if it is null.
            override fun createFromParcel(parcel: Parcel): RouletteParcel {
                return RouletteParcel(
                    rouletteID = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RouletteParcel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
