/*
 * Wraps a single notice ID as a Parcelable. It is written as one string and read back through
 * CREATOR.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

data class NoticeParcel(
    val noticeID: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(noticeID)
    }

    companion object {
        const val NAME: String = "parcel:notice"

        @JvmField
        val CREATOR: Parcelable.Creator<NoticeParcel> = object : Parcelable.Creator<NoticeParcel> {
            // The !! turns a null string in the parcel into a NullPointerException instead of a
            // notice with a null ID.
            override fun createFromParcel(parcel: Parcel): NoticeParcel = NoticeParcel(
                noticeID = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<NoticeParcel?> = arrayOfNulls(size)
        }
    }
}
