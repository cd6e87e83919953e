/*
 * Packs a news ID, a reward cash amount and a scroll offset into a Parcelable; both numbers
 * default to 0. writeToParcel writes a string and then two ints, and CREATOR must read them in
 * that order, or the two ints would swap.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

data class NewsPickViewParcel(
    val newsID: String,
    val rewardCash: Int = 0,
    val scrollOffeset: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(newsID)
        writeInt(rewardCash)
        writeInt(scrollOffeset)
    }

    companion object {
        const val NAME: String = "parcel:news-pick-view"

        @JvmField
        val CREATOR: Parcelable.Creator<NewsPickViewParcel> = object : Parcelable.Creator<NewsPickViewParcel> {
            // A null news ID string in the parcel makes the !! throw NullPointerException.
            override fun createFromParcel(parcel: Parcel): NewsPickViewParcel = NewsPickViewParcel(
                newsID = parcel.readString()!!,
                rewardCash = parcel.readInt(),
                scrollOffeset = parcel.readInt()
            )

            override fun newArray(size: Int): Array<NewsPickViewParcel?> = arrayOfNulls(size)
        }
    }
}
