/*
 * Moves a click ID, landing URL, destination URL and package name across a Parcel as four strings.
 * writeToParcel writes them and CREATOR reads them back in that same sequence.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

internal data class QuantumBitViewParcel(
    val clickID: String,
    val landingUrl: String,
    val destUrl: String,
    val packageName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.clickID)
        out.writeString(this.landingUrl)
        out.writeString(this.destUrl)
        out.writeString(this.packageName)
    }

    companion object {

        internal const val NAME: String = "parcel:quantum-bit-view"

        @JvmField
        val CREATOR: Parcelable.Creator<QuantumBitViewParcel> = object : Parcelable.Creator<QuantumBitViewParcel> {
            override fun createFromParcel(parcel: Parcel): QuantumBitViewParcel {
                return QuantumBitViewParcel(
                    clickID = parcel.readString()!!,
                    landingUrl = parcel.readString()!!,
                    destUrl = parcel.readString()!!,
                    packageName = parcel.readString()!!
                )
            }

            // Returns an array of nulls of the requested length for the framework to fill.
            override fun newArray(size: Int): Array<QuantumBitViewParcel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
