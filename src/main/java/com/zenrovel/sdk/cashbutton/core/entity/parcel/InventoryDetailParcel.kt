/*
 * Packs a store ID, a title and an adapter position into an Android Parcelable. writeToParcel
 * writes two strings and then an int, and CREATOR must read them back in that same order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

data class InventoryDetailParcel(
    val storeID: String,
    val title: String,
    val adapterPosition: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(storeID)
        writeString(title)
        writeInt(adapterPosition)
    }

    companion object {
        const val NAME: String = "parcel:inventory-view"

        @JvmField
        val CREATOR: Parcelable.Creator<InventoryDetailParcel> = object : Parcelable.Creator<InventoryDetailParcel> {
            // Because of the !! calls, a null string in the parcel throws NullPointerException
            // here.
            override fun createFromParcel(parcel: Parcel): InventoryDetailParcel = InventoryDetailParcel(
                storeID = parcel.readString()!!,
                title = parcel.readString()!!,
                adapterPosition = parcel.readInt()
            )

            override fun newArray(size: Int): Array<InventoryDetailParcel?> = arrayOfNulls(size)
        }
    }
}
