/*
 * Packs one pick item's ID, brand name, title, amount, image URL and absolute flag into a Parcel.
 * CREATOR rebuilds the item by reading the six values in the order writeToParcel writes them.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

internal data class PickParcel(
    val pickItemID: String,
    val brandName: String,
    val title: String,
    val amount: Int,
    val imageUrl: String,
    val absolute: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.pickItemID)
        out.writeString(this.brandName)
        out.writeString(this.title)
        out.writeInt(this.amount)
        out.writeString(this.imageUrl)
        // Stores the flag as an int, 1 for true and 0 for false, and createFromParcel maps any
        // nonzero value back to true.
        out.writeInt(if (this.absolute) 1 else 0)
    }

    companion object {

        internal const val NAME: String = "parcel:pick-item"

        @JvmField
        val CREATOR: Parcelable.Creator<PickParcel> = object : Parcelable.Creator<PickParcel> {
            // Each !! throws a NullPointerException if the parcel yields null where a string field
            // was expected.
            override fun createFromParcel(parcel: Parcel): PickParcel {
                return PickParcel(
                    pickItemID = parcel.readString()!!,
                    brandName = parcel.readString()!!,
                    title = parcel.readString()!!,
                    amount = parcel.readInt(),
                    imageUrl = parcel.readString()!!,
                    absolute = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PickParcel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
